package es.evvevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Screen controller for the question game. Each method replaces the whole content view and wires
 * the listeners for that layout. Views must be looked up again after every setContentView.
 */
public class TesterActivity extends Activity
{
	private int	ipVecesJugado, ipRecordInfinito, ipScore, categoriaInfinita, ipVecesJugadoInfinito, bucleDeRelleno,
			ipVecesJugadoVersus;
	private FrameLayout	fondoBotonNormal, fondoBotonInfinito, fondoBotonVersus;
	private LinearLayout botonNormal, botonInfinito, botonVersus;
	private String[][] arrayPreguntas;
	private String[] arrayTemporal;
	private TextView puntuacion, salir, record, textoPartidasJugadasNormales, textoPartidasJugadasInfinitas,
			textoPartidasJugadasVersus;
	private TextView ayuda, opciones, estadisticas, logros, consejo;
	private ImageView simboloNormal, simboloInfinito, simboloAzul, simboloRojo;
	private ImageView inicio, compartir, trofeo;
	private int numeroDePreguntas = 2246;
	private ImageView logroConsecutivasLogica, logroConsecutivasPalabras, logroConsecutivasCiencias,
			logroConsecutivasMusica, logroConsecutivasHistoria, logroConsecutivasCineytv, logroConsecutivasTecnologia,
			logroConsecutivasDeportes, logroConsecutivasGeografia, logroConsecutivasArteyliteratura;
	private boolean bpPrimeraVez17, bpPrimeraVez15, bpMensajeComentario, bpUltimoMensaje, jugando, finalizando, logroMenu;
	private boolean enMenu, enOpciones, enPuntuaciones;
	private String textoConsejo;
	private AlphaAnimation fadeIn, fadeOut;
	private CountDownTimer rotacionConsejos1;
	
	/**
	 * Builds the main menu, loads the question table, starts the tip rotation and may show the
	 * rating prompt.
	 */
	public void menu()
	{
		//donde guardamos el estado
		enMenu = true;
		
		jugando = false;
		finalizando = false;
		setContentView(R.layout.menu);
		
		// Each question record in todasLasPreguntas is separated by "#" and its fields by "¬". The
		// loop runs to numeroDePreguntas (2246), not to arrayTemporal.length, so the string must
		// hold at least 2246 records or this throws ArrayIndexOutOfBoundsException. arrayPreguntas
		// must already have at least that many rows. The split runs again every time the menu is
		// shown.
		arrayTemporal = todasLasPreguntas.split("#");
		for (int i = 0; i < numeroDePreguntas; i++)
		{
			arrayPreguntas[i] = arrayTemporal[i].split("¬");
		}
		
		//inicio
		inicio = (ImageView) findViewById(R.id.inicio);
		inicio.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				// Every menu button follows the same pattern. It shows its pressed image now and
				// changes screen 100 ms later, so the pressed state is visible before the layout
				// is replaced.
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						// Timers are cancelled before leaving the menu. Without this, the tip
						// rotation started below would keep running and touch views that are no
						// longer on screen.
						cancelarRelojes();
						elegirJuego();
					}
				};
				inicio.setImageResource(R.drawable.jugaron);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//animaciones
		fadeIn.setDuration(500);
		fadeIn.setFillAfter(true);
		fadeOut.setDuration(500);
		fadeOut.setFillAfter(true);
		
		//ayuda
		ayuda = (TextView) findViewById(R.id.ayuda);
		ayuda.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						ayuda();
					}
				};
				ayuda.setBackgroundResource(R.drawable.ayudaon);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//puntuaciones
		puntuacion = (TextView) findViewById(R.id.puntuacion);
		puntuacion.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						// enPuntuaciones is set before puntuaciones() runs, so that screen already
						// sees the flag.
						enPuntuaciones = true;
						puntuaciones();
					}
				};
				puntuacion.setBackgroundResource(R.drawable.puntuacionon);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//opciones
		opciones = (TextView) findViewById(R.id.opciones);
		opciones.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						opciones();
					}
				};
				opciones.setBackgroundResource(R.drawable.opcioneson);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//estadisticas
		estadisticas = (TextView) findViewById(R.id.estadisticas);
		estadisticas.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						// This is the only menu exit that clears enMenu here. The others leave it
						// to the screen they open, as elegirJuego() does.
						enMenu = false;
						estadisticas();
					}
				};
				estadisticas.setBackgroundResource(R.drawable.estadisticason);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//logros
		logros = (TextView) findViewById(R.id.logros);
		logros.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						logros();
					}
				};
				logros.setBackgroundResource(R.drawable.logroson);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//consejo
		consejo = (TextView) findViewById(R.id.consejo);
		consejo.setText(textoConsejo);
		// The rotation restarts each time the menu is built. That is why every exit path from this
		// screen calls cancelarRelojes() first.
		rotacionConsejos1.start();
		
		//salir
		salir = (TextView) findViewById(R.id.salir);
		salir.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						publi();
					}
				};
				salir.setBackgroundResource(R.drawable.saliron);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//enlace a la web
		final ImageView img = (ImageView) findViewById(R.id.droidnfun);
		img.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The web link cancels the timers but opens the browser at once, with no pressed
				// image or delay.
				cancelarRelojes();
				Intent intent = new Intent();
				// The VIEW action with the BROWSABLE category limits the choice to apps that can
				// open a web address.
				intent.setAction("android.intent.action.VIEW");
				intent.addCategory("android.intent.category.BROWSABLE");
				intent.setData(Uri.parse("http://studio.example"));
				startActivity(intent);
			}
		});
		
		//compartir
		compartir = (ImageView) findViewById(R.id.compartir);
		compartir.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						compartir();
					}
				};
				// Share uses a 150 ms delay and swaps no image, unlike the other menu buttons.
				handler.postDelayed(rBoton, 150);
			}
		});
		
		//trofeo
		trofeo = (ImageView) findViewById(R.id.trofeo);
		// The trophy is shown, and given a listener, only when basic achievements are met or
		// logroMenu was set. Clearing logroMenu makes that second trigger apply to a single menu
		// display.
		if (comprobarLogrosBasicos() || logroMenu)
		{
			logroMenu = false;
			trofeo.setVisibility(View.VISIBLE);
			trofeo.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					cancelarRelojes();
					logros();
				}
			});
		}
		
		//Mensaje para pedir una valoración
		if (!bpPrimeraVez17 && !bpPrimeraVez15 && bpMensajeComentario && ipVecesJugado % 20 == 0
				&& bpUltimoMensaje == false && ipVecesJugado != 0)
		{
			// setCancelable(false) means the dialog can only be closed with one of its two
			// buttons, so one of the two flags is always updated.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(
					"Si te gusta El Preguntón, puntúalo y danos tu opinión en los comentarios. ¡Ayúdanos a mejorar y a crecer!")
			.setCancelable(false)
			.setPositiveButton("Ir a Google Play", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					bpMensajeComentario = false;
					Intent browserIntent = new Intent("android.intent.action.VIEW", Uri
							.parse("https://play.google.com/store/apps/details?id=com.example.trivia"));
					startActivity(browserIntent);
				}
			})
			.setNegativeButton("Más tarde", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					bpUltimoMensaje = true;
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}
	
	/**
	 * Shows the game-mode selector with the counters for normal, infinite and versus games, the
	 * score and the infinite record.
	 */
	public void elegirJuego()
	{
		// The screen flags are updated before the layout changes, so a state save made meanwhile
		// records the selector rather than the menu.
		enOpciones = true;
		enMenu = false;
		// Progress is saved before leaving the menu, so counters shown on this screen match what
		// was stored.
		guardarTodo();
		setContentView(R.layout.selectorjuego);
		textoPartidasJugadasNormales = (TextView) findViewById(R.id.partidasJugadasNormales);
		// The int is turned into text first. setText(int) would treat the number as a string
		// resource id and fail or show the wrong text.
		textoPartidasJugadasNormales.setText(new StringBuilder().append(ipVecesJugado).toString());
		textoPartidasJugadasInfinitas = (TextView) findViewById(R.id.partidasJugadasInfinitas);
		textoPartidasJugadasInfinitas.setText(new StringBuilder().append(ipVecesJugadoInfinito).toString());
		textoPartidasJugadasVersus = (TextView) findViewById(R.id.partidasJugadasVersus);
		textoPartidasJugadasVersus.setText(new StringBuilder().append(ipVecesJugadoVersus).toString());
		puntuacion = (TextView) findViewById(R.id.puntuacion);
		puntuacion.setText(new StringBuilder().append(ipScore).toString());
		record = (TextView) findViewById(R.id.record);
		record.setText(new StringBuilder().append(ipRecordInfinito).toString());
		simboloNormal = (ImageView) findViewById(R.id.simbolonormal);
		simboloInfinito = (ImageView) findViewById(R.id.simboloinfinito);
		simboloAzul = (ImageView) findViewById(R.id.simboloazul);
		simboloRojo = (ImageView) findViewById(R.id.simbolorojo);
		fondoBotonNormal = (FrameLayout) findViewById(R.id.fondobotonnormal);
		fondoBotonInfinito = (FrameLayout) findViewById(R.id.fondobotoninfinito);
		fondoBotonVersus = (FrameLayout) findViewById(R.id.fondobotonversus);
		
		botonNormal = (LinearLayout) findViewById(R.id.botonnormal);
		botonNormal.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						// bucleDeRelleno is reset to zero before rellenarArray(), so each normal
						// game starts filling from the beginning.
						bucleDeRelleno = 0;
						rellenarArray();
						ejecutarTest();
					}
				};
				botonNormal.setBackgroundResource(R.drawable.fondonormalon);
				simboloNormal.setImageResource(R.drawable.botonnormal1);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		botonInfinito = (LinearLayout) findViewById(R.id.botoninfinito);
		botonInfinito.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						// Category 11 is used by the mode button. The per-category screen uses 1
						// to 10, so ejecutarTestInfinito() must accept all eleven values.
						categoriaInfinita = 11;
						ejecutarTestInfinito();
					}
				};
				botonInfinito.setBackgroundResource(R.drawable.fondonormalon);
				simboloInfinito.setImageResource(R.drawable.botoninfinito);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		botonVersus = (LinearLayout) findViewById(R.id.botonversus);
		botonVersus.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						inicioVersus();
					}
				};
				botonVersus.setBackgroundResource(R.drawable.fondoversuson);
				// Both versus symbols change to their pressed images before the delayed start.
				simboloRojo.setImageResource(R.drawable.botonamarillo);
				simboloAzul.setImageResource(R.drawable.botonazul1);
				handler.postDelayed(rBoton, 100);
			}
		});
	}
	
	/**
	 * Category picker for infinite mode. Each image sets categoriaInfinita to a fixed number from
	 * 1 to 10 and then starts the game after the same 100 ms delay.
	 */
	public void elegirCategoria()
	{
		// Progress is saved before the layout is replaced, as in elegirJuego().
		guardarTodo();
		setContentView(R.layout.elegircategoria);
		logroConsecutivasLogica = (ImageView) findViewById(R.id.logicainfinita);
		logroConsecutivasLogica.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 1;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasPalabras = (ImageView) findViewById(R.id.palabrasinfinita);
		logroConsecutivasPalabras.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 2;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasCiencias = (ImageView) findViewById(R.id.cienciasinfinita);
		logroConsecutivasCiencias.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 3;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasMusica = (ImageView) findViewById(R.id.musicainfinita);
		logroConsecutivasMusica.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 4;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasHistoria = (ImageView) findViewById(R.id.historiainfinita);
		logroConsecutivasHistoria.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 5;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasCineytv = (ImageView) findViewById(R.id.cineytvinfinita);
		logroConsecutivasCineytv.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 6;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasTecnologia = (ImageView) findViewById(R.id.tecnologiainfinita);
		logroConsecutivasTecnologia.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 7;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasDeportes = (ImageView) findViewById(R.id.deportesinfinita);
		logroConsecutivasDeportes.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 8;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasGeografia = (ImageView) findViewById(R.id.geografiainfinita);
		logroConsecutivasGeografia.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 9;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasArteyliteratura = (ImageView) findViewById(R.id.arteyliteraturainfinita);
		logroConsecutivasArteyliteratura.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 10;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
	}
}
