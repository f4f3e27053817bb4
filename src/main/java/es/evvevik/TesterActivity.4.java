package es.evvevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

public class TesterActivity extends Activity {

	private WebView webview;

	//estado de la pantalla actual
	private boolean enMenu;
	private boolean enOpciones;
	private boolean enReportar;
	private boolean jugando;
	private boolean finalizando;

	//animaciones globales
	private AlphaAnimation fadeIn;
	private AlphaAnimation fadeOut;

	//vistas de la pantalla de título y de las ventanas de informe
	private LinearLayout fondoTitulo;
	private ProgressBar circulito;
	private TextView cargandoInicio1;
	private TextView cargandoInicio2;
	private ImageView volver;
	private TextView enviar;
	private LinearLayout capaDescripcionLogro;
	private ImageView next;

	private int ipPuntuacion;
	private int ipVecesJugado;
	private int ipScore;

	//consejos
	private String textoConsejo;
	private int consejoActual;

	// almacenamiento de la puntuación
	private boolean bpPrimeraVez14;
	private boolean bpPrimeraVez17;
	private boolean bpLogroSugerir;
	private boolean bpLogroTests1;
	private boolean bpLogroPreguntas1;
	private boolean bpLogroConsecutivasLogica1;
	private boolean bpLogroConsecutivasPalabras1;
	private boolean bpLogroConsecutivasCiencias1;
	private boolean bpLogroConsecutivasMusica1;
	private boolean bpLogroConsecutivasHistoria1;
	private boolean bpLogroConsecutivasCineytv1;
	private boolean bpLogroConsecutivasTecnologia1;
	private boolean bpLogroConsecutivasDeportes1;
	private boolean bpLogroConsecutivasGeografia1;
	private boolean bpLogroConsecutivasArteyliteratura1;
	private boolean bpLogroTests2;
	private boolean bpLogroPreguntas2;
	private boolean bpLogroConsecutivasLogica2;
	private boolean bpLogroConsecutivasPalabras2;
	private boolean bpLogroConsecutivasCiencias2;
	private boolean bpLogroConsecutivasMusica2;
	private boolean bpLogroConsecutivasHistoria2;
	private boolean bpLogroConsecutivasCineytv2;
	private boolean bpLogroConsecutivasTecnologia2;
	private boolean bpLogroConsecutivasDeportes2;
	private boolean bpLogroConsecutivasGeografia2;
	private boolean bpLogroConsecutivasArteyliteratura2;
	private boolean bpLogroTests3;
	private boolean bpLogroPreguntas3;
	private boolean bpLogroConsecutivasLogica3;
	private boolean bpLogroConsecutivasPalabras3;
	private boolean bpLogroConsecutivasCiencias3;
	private boolean bpLogroConsecutivasMusica3;
	private boolean bpLogroConsecutivasHistoria3;
	private boolean bpLogroConsecutivasCineytv3;
	private boolean bpLogroConsecutivasTecnologia3;
	private boolean bpLogroConsecutivasDeportes3;
	private boolean bpLogroConsecutivasGeografia3;
	private boolean bpLogroConsecutivasArteyliteratura3;
	private boolean bpLogroTestPerfecto;
	private boolean bpLogroTestMalo;

	// aciertos por tema
	private int aciertosLogica;
	private int aciertosPalabras;
	private int aciertosCiencias;
	private int aciertosMusica;
	private int aciertosHistoria;
	private int aciertosCineytv;
	private int aciertosTecnologia;
	private int aciertosDeportes;
	private int aciertosGeografia;
	private int aciertosArteyliteratura;
	private int tiempoTotal;

	// spinner para elegir tema
	private ArrayAdapter<CharSequence> adapter;

	// envío de informes
	private EditText sugerirPregunta;
	private String errorSugerida;
	private AlertDialog cargando;

	private AdView adView;
	private CountDownTimer comienzo1;
	private TextView opciones;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
				
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		
		enMenu = false;
		jugando = false;
		finalizando = false;
		consejoActual = 0;
		
		adapter = ArrayAdapter.createFromResource(
				this, R.array.planets_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		webview = new WebView(this);

		textoConsejo =
			"Puedes importar una puntuación guardada en la pantalla "
				+ "de Puntuaciones pulsando el botón de Revisar datos.";

		// Full screen and keeping the screen on apply to this activity's window for as long as it
		// is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
			| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		inicializarPreferencias();
		
		// This runs before the import below, so when both flags are set the imported score starts
		// from zeroed counters and only achievement bonuses count.
		if (bpPrimeraVez14) {//primera ejecución: se reinician los contadores
			ipPuntuacion = 0;
			ipVecesJugado = 0;
			aciertosLogica = 0;
			aciertosPalabras = 0;
			aciertosCiencias = 0;
			aciertosMusica = 0;
			aciertosHistoria = 0;
			aciertosCineytv = 0;
			aciertosTecnologia = 0;
			aciertosDeportes = 0;
			aciertosGeografia = 0;
			aciertosArteyliteratura = 0;
			tiempoTotal = 0;
			bpPrimeraVez14 = false;
		}
		
		if (bpPrimeraVez17) {//se importará la puntuación anterior y se le darán todos los logros que ya tendría
			// Score rebuilt from saved counters: 50 per point and 10 per game played, e.g. 3
			// points and 2 games give 150 + 20 = 170, before the achievement bonuses are added.
			ipScore = ((ipPuntuacion*50)+(ipVecesJugado*10));
			if (bpLogroTests1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroPreguntas1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasLogica1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasPalabras1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasCiencias1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasMusica1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasHistoria1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasCineytv1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasTecnologia1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasDeportes1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasGeografia1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasArteyliteratura1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroTests2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroPreguntas2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasLogica2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasPalabras2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasCiencias2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasMusica2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasHistoria2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasCineytv2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasTecnologia2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasDeportes2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasGeografia2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasArteyliteratura2 == true) {
				ipScore = ipScore + 2500;
			}
			// Third-tier achievements add 5000 each, second-tier 2500 and first-tier 500; each
			// flag is checked on its own, so holding all three tiers of one category adds 8000.
			if (bpLogroTests3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroPreguntas3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasLogica3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasPalabras3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasCiencias3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasMusica3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasHistoria3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasCineytv3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasTecnologia3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasDeportes3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasGeografia3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasArteyliteratura3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroTestPerfecto == true) {
				ipScore = ipScore + 2000;
			}
			if (bpLogroTestMalo == true) {
				ipScore = ipScore + 2000;
			}
			if (bpLogroSugerir == true) {
				ipScore = ipScore + 2000;
			}
			// Holding all three special achievements adds 10000 on top of their own 2000 each, so
			// the three together are worth 16000.
			if ((bpLogroSugerir == true) && (bpLogroTestMalo == true) && (bpLogroTestPerfecto == true)) {
				ipScore = ipScore + 10000;
			}
			// Called only after ipScore is rebuilt, so these checks see the imported total.
			comprobarBronces();
			comprobarPlatas();
			comprobarOros();
		}
		
		// The fields above are filled before the superclass call; views are looked up only after
		// setContentView, since findViewById returns views of the current layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.titulo);

		circulito = (ProgressBar) findViewById(R.id.circulito);
		cargandoInicio1 = (TextView) findViewById(R.id.cargandoInicio1);
		cargandoInicio2 = (TextView) findViewById(R.id.cargandoInicio2);
		fondoTitulo = (LinearLayout) findViewById(R.id.fondoTitulo);		
		
		// Starts the title-screen timer once the title views have been looked up.
		comienzo1.start();

	}
	
	/**
	 * Shows the question-error report screen and wires its buttons; the screen flags are switched
	 * first so the rest of the activity knows a report screen is showing.
	 */
	public void reportarErrorPregunta() {
		enOpciones = false;
		enReportar = true;
		
		setContentView(R.layout.reportarerrorpregunta);

		sugerirPregunta = (EditText) findViewById(R.id.textoInforme);
		enviar = (TextView) findViewById(R.id.enviar);
		// Reset to the generic failure text each time the screen opens, so a message from an
		// earlier report does not carry over.
		errorSugerida = "Se produjo un error en el envío.";
		
		prepararEnvio();
		
		// Tapping the explanation layer hides it and disables it, so it stops catching taps once
		// faded out.
		capaDescripcionLogro = (LinearLayout) findViewById(R.id.capaExplicacion);
		capaDescripcionLogro.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						capaDescripcionLogro.setClickable(false);
						capaDescripcionLogro.setEnabled(false);
						capaDescripcionLogro.startAnimation(fadeOut);							
					}
				};
				
				handler.postDelayed(rBoton, 0);

			}
		});
		
		// The question-mark button shows the explanation layer again and restores its own idle
		// image after the pressed image.
		next = (ImageView) findViewById(R.id.interrogacion);
		next.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						capaDescripcionLogro.setClickable(true);
						capaDescripcionLogro.setEnabled(true);
						capaDescripcionLogro.startAnimation(fadeIn);
						next.setImageResource(R.drawable.interrogacionoff);
					}
				};
				
				next.setImageResource(R.drawable.interrogacionon);
				handler.postDelayed(rBoton, 0);				

			}
		});
		
		enviar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						cargando.show();	
						
						final Handler handler = new Handler();
						Runnable rBoton = new Runnable() {
							@Override
							public void run() {
								
								// The button goes back to its idle colours only after the check
								// finishes, whatever the outcome.
								comprobarInformePregunta();									
								enviar.setTextColor(Color.rgb(209, 182, 0));
								enviar.setBackgroundResource(R.drawable.botonmenuoff);									
								
							}
						};
						// The 500 ms wait gives the loading dialog time to appear before the
						// report check and insert run on this same thread.
						handler.postDelayed(rBoton, 500);								
					}
				};

				enviar.setTextColor(Color.GREEN);
				enviar.setBackgroundResource(R.drawable.botonmenuon);
				// A zero delay still defers the work until after this click returns, so the green
				// pressed look is drawn before the dialog shows.
				handler.postDelayed(rBoton, 0);

			}
		});
		
		// Going back sets the flags for the options screen before opciones() rebuilds it.
		volver = (ImageView) findViewById(R.id.volver);
		volver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						enOpciones = true;
						enReportar = false;
						opciones();									
					}
				};

				volver.setImageResource(R.drawable.volveron);
				handler.postDelayed(rBoton, 0);

			}
		});

	}
	
	/**
	 * Same flow as the question report screen, but with its own layout and sending to the
	 * application-error table.
	 */
	public void reportarErrorAplicacion() {
		enOpciones = false;
		enReportar = true;
		
		setContentView(R.layout.reportarerroraplicacion);

		sugerirPregunta = (EditText) findViewById(R.id.textoInforme);
		enviar = (TextView) findViewById(R.id.enviar);
		errorSugerida = "Se produjo un error en el envío.";
		
		prepararEnvio();
		
		capaDescripcionLogro = (LinearLayout) findViewById(R.id.capaExplicacion);
		capaDescripcionLogro.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						capaDescripcionLogro.setClickable(false);
						capaDescripcionLogro.setEnabled(false);
						capaDescripcionLogro.startAnimation(fadeOut);							
					}
				};
				
				handler.postDelayed(rBoton, 0);

			}
		});
		
		next = (ImageView) findViewById(R.id.interrogacion);
		next.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						capaDescripcionLogro.setClickable(true);
						capaDescripcionLogro.setEnabled(true);
						capaDescripcionLogro.startAnimation(fadeIn);
						next.setImageResource(R.drawable.interrogacionoff);
					}
				};
				
				next.setImageResource(R.drawable.interrogacionon);
				handler.postDelayed(rBoton, 0);				

			}
		});
		
		enviar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						cargando.show();	
						
						final Handler handler = new Handler();
						Runnable rBoton = new Runnable() {
							@Override
							public void run() {
								
								// Runs the application report check instead of the question one;
								// the rest of the timing matches the question screen.
								comprobarInformeAplicacion();									
								enviar.setTextColor(Color.rgb(209, 182, 0));
								enviar.setBackgroundResource(R.drawable.botonmenuoff);									
								
							}
						};
						handler.postDelayed(rBoton, 500);								
					}
				};

				enviar.setTextColor(Color.GREEN);
				enviar.setBackgroundResource(R.drawable.botonmenuon);
				handler.postDelayed(rBoton, 0);

			}
		});
		
		volver = (ImageView) findViewById(R.id.volver);
		volver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						enOpciones = true;
						enReportar = false;
						opciones();									
					}
				};

				volver.setImageResource(R.drawable.volveron);
				handler.postDelayed(rBoton, 0);

			}
		});
		
	}
	
	public void comprobarInformePregunta(){

    	// Counts every character of the raw text, spaces included; below ten, nothing is sent and
    	// only the hint is shown.
    	if (sugerirPregunta.getText().length() < 10) {
    		errorSugerida = "Debe escribir al menos diez caracteres";
    	} else {
    		// The success text is set right after this call returns; any exception inside the
    		// insert is caught there and never reaches this point.
    		insertarInformePregunta();
    		errorSugerida = "Informe enviado con éxito";
    	}

    	mostrarError();

	}
	
	/**
	 * Same ten-character rule as the question report; only the table written to differs.
	 */
	public void comprobarInformeAplicacion(){

    	if (sugerirPregunta.getText().length() < 10) {
    		errorSugerida = "Debe escribir al menos diez caracteres";
    	} else {
    		insertarInformeAplicacion();
    		errorSugerida = "Informe enviado con éxito";
    	}

    	mostrarError();

	}


    /**
     * Builds a fresh non-cancellable loading dialog for the current report screen; the user cannot
     * dismiss it with the back button.
     */
    public void prepararEnvio() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Enviando informe, por favor espere.")
				.setCancelable(false);
		cargando = builder.create();
	}

    
    /**
     * Opens a new connection for every report sent and writes the report text into
     * ErroresPreguntas.
     */
    public void insertarInformePregunta() {
	    PreparedStatement st;
	    String select;
	
		try {
		    Class.forName("com.mysql.jdbc.Driver");
		    Connection con = DriverManager.getConnection("jdbc:mysql://db4free.net/DB_NAME", "DB_USER","DB_PASSWORD");
		    
		    // Each pair of double quotes becomes one apostrophe and each semicolon becomes a comma
		    // before storing; a lone double quote is kept as is.
		    String informe = sugerirPregunta.getText().toString().replace("\"\"", "'").replace(";", ",");

		    // The text is bound as a parameter, so it is never spliced into the SQL string.
		    select = "INSERT INTO ErroresPreguntas SET Incidencia = ?;";
		    st = con.prepareStatement(select);
		    st.setString(1, informe);
		    st.executeUpdate();
		    
	    } catch (Exception e) {
	    }

    }
    
    
    /**
     * Same cleanup and insert as for question reports, but into ErroresApp.
     */
    public void insertarInformeAplicacion() {
	    PreparedStatement st;
	    String select;
	
		try {
		    Class.forName("com.mysql.jdbc.Driver");
		    Connection con = DriverManager.getConnection("jdbc:mysql://db4free.net/DB_NAME", "DB_USER","DB_PASSWORD");
		    
		    String informe = sugerirPregunta.getText().toString().replace("\"\"", "'").replace(";", ",");

		    select = "INSERT INTO ErroresApp SET Incidencia = ?;";
		    st = con.prepareStatement(select);
		    st.setString(1, informe);
		    st.executeUpdate();
		    
	    } catch (Exception e) {
	    }

    }

}
