package es.evvevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Activity holding the player's score, per-category hit and streak counters and achievement flags,
 * plus the options screen that edits bpCategorias and bpBotonSiguiente and offers reset, error
 * report and question suggestion.
 */
public class TesterActivity extends Activity {

private int ipPuntuacion;
	
	private int ipRecordInfinito;
	private int ipVecesJugadoInfinito;
	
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
	
	private boolean bpLogroPreguntas1;
	private boolean bpLogroPreguntas2;
	private boolean bpLogroPreguntas3;
	
	private boolean bpLogroTests1;
	private boolean bpLogroTests2;
	private boolean bpLogroTests3;
	private boolean bpLogroTestPerfecto;
	private boolean bpLogroTestMalo;
	
	private boolean bpLogroConsecutivasLogica1;
	private boolean bpLogroConsecutivasLogica2;
	private boolean bpLogroConsecutivasLogica3;
	
	private boolean bpLogroConsecutivasPalabras1;
	private boolean bpLogroConsecutivasPalabras2;
	private boolean bpLogroConsecutivasPalabras3;
	
	private boolean bpLogroConsecutivasCiencias1;
	private boolean bpLogroConsecutivasCiencias2;
	private boolean bpLogroConsecutivasCiencias3;
	
	private boolean bpLogroConsecutivasMusica1;
	private boolean bpLogroConsecutivasMusica2;
	private boolean bpLogroConsecutivasMusica3;
	
	private boolean bpLogroConsecutivasHistoria1;
	private boolean bpLogroConsecutivasHistoria2;
	private boolean bpLogroConsecutivasHistoria3;
	
	private boolean bpLogroConsecutivasCineytv1;
	private boolean bpLogroConsecutivasCineytv2;
	private boolean bpLogroConsecutivasCineytv3;
	
	private boolean bpLogroConsecutivasTecnologia1;
	private boolean bpLogroConsecutivasTecnologia2;
	private boolean bpLogroConsecutivasTecnologia3;
	
	private boolean bpLogroConsecutivasDeportes1;
	private boolean bpLogroConsecutivasDeportes2;
	private boolean bpLogroConsecutivasDeportes3;
	
	private boolean bpLogroConsecutivasGeografia1;
	private boolean bpLogroConsecutivasGeografia2;
	private boolean bpLogroConsecutivasGeografia3;
	
	private boolean bpLogroConsecutivasArteyliteratura1;
	private boolean bpLogroConsecutivasArteyliteratura2;
	private boolean bpLogroConsecutivasArteyliteratura3;
	
	private int ipScore;
	private int ipVecesJugado;
	private int ipVecesJugadoVersus;
	
	private int cuentaConsecutivasLogica;
	private int cuentaConsecutivasPalabras;
	private int cuentaConsecutivasCiencias;
	private int cuentaConsecutivasMusica;
	private int cuentaConsecutivasHistoria;
	private int cuentaConsecutivasCineytv;
	private int cuentaConsecutivasTecnologia;
	private int cuentaConsecutivasDeportes;
	private int cuentaConsecutivasGeografia;
	private int cuentaConsecutivasArteyliteratura;
	
	private boolean bpLogroSugerir;
	
	private TextView sugerirPreguntaBoton;
	private TextView reiniciarEstadisticas;
	private TextView opciones;
	private CheckBox opcionCategorias;
	private CheckBox opcionBotonSiguiente;
	
	private boolean bpCategorias;
	private boolean bpBotonSiguiente;
	
	private int mediaAciertos;
	private TextView cifraMediaAciertos;
	
	private int tiempoTotal;
	private float tiempoMedio;
	
	private TextView cifraNumeroPartidas;
	private TextView cifraPuntuacionTotal;
	private TextView cifraTiempoMedio;
	
	private TextView peorCategoria;
	private TextView mejorCategoria;
	
	private boolean enOpciones;
	private boolean enMenu;
	
	
	private ImageView volver;
	
	/**
	 * Non-cancelable dialog, so the user must pick a button. Every button calls guardarTodo()
	 * first, so state is saved before either report flow starts.
	 */
	public void reportarError(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("¿Qué clase de error quieres reportar?")
				.setCancelable(false)
				.setPositiveButton("Pregunta errónea", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
						// Guarda las variables
						guardarTodo();
						
						reportarErrorPregunta();
						
						dialog.cancel();
					}
				}).setNeutralButton("Fallo de aplicación", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
						// Guarda las variables
						guardarTodo();
						
						reportarErrorAplicacion();
						
						dialog.cancel();
					}
				}).setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Guarda las variables y cancela
						guardarTodo();
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
		// Puts back the idle colours on the button that opened this dialog. That button was turned
		// green on press.
		reiniciarEstadisticas.setTextColor(Color.rgb(209, 182, 0));
		reiniciarEstadisticas.setBackgroundResource(R.drawable.botonmenuoff);
	}
	
	
	public void reiniciarEstadisticas(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("¿Seguro que quiere reiniciar las estadísticas? Se reiniciará también tu puntuación y los logros obtenidos")
				.setCancelable(false)
				.setPositiveButton("Sí", new DialogInterface.OnClickListener() {
					// guardarTodo() runs twice here: once before the counters are cleared and once
					// after, so the zeroed values are what is stored last.
					public void onClick(DialogInterface dialog, int id) {
						
						// Guarda las variables
						guardarTodo();
						
						// Reinicia todas las variables
						ipScore = 0;
						// Every counter, streak and achievement flag goes back to zero or false
						// before the stats panel below is refreshed. The panel reads these fields,
						// so the order matters.
						ipPuntuacion = 0;
						ipVecesJugado = 0;
						ipVecesJugadoInfinito = 0;
						ipVecesJugadoVersus = 0;
						ipRecordInfinito = 0;
						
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
						
						bpLogroPreguntas1 = false;
						bpLogroPreguntas2 = false;
						bpLogroPreguntas3 = false;
						
						bpLogroTests1 = false;
						bpLogroTests2 = false;
						bpLogroTests3 = false;
						bpLogroTestMalo = false;
						
						bpLogroConsecutivasLogica1 = false;
						cuentaConsecutivasLogica = 0;
						cuentaConsecutivasPalabras = 0;
						cuentaConsecutivasCiencias = 0;
						cuentaConsecutivasMusica = 0;
						cuentaConsecutivasHistoria = 0;
						cuentaConsecutivasCineytv = 0;
						cuentaConsecutivasTecnologia = 0;
						cuentaConsecutivasDeportes = 0;
						cuentaConsecutivasGeografia = 0;
						cuentaConsecutivasArteyliteratura = 0;
						
						bpLogroConsecutivasPalabras1 = false;
						bpLogroConsecutivasCiencias1 = false;
						bpLogroConsecutivasMusica1 = false;
						bpLogroConsecutivasHistoria1 = false;
						bpLogroConsecutivasCineytv1 = false;
						bpLogroConsecutivasTecnologia1 = false;
						bpLogroConsecutivasDeportes1 = false;
						bpLogroConsecutivasGeografia1 = false;
						bpLogroConsecutivasArteyliteratura1 = false;
						
						bpLogroConsecutivasLogica2 = false;
						bpLogroConsecutivasPalabras2 = false;
						bpLogroConsecutivasCiencias2 = false;
						bpLogroConsecutivasMusica2 = false;
						bpLogroConsecutivasHistoria2 = false;
						bpLogroConsecutivasCineytv2 = false;
						bpLogroConsecutivasTecnologia2 = false;
						bpLogroConsecutivasDeportes2 = false;
						bpLogroConsecutivasGeografia2 = false;
						bpLogroConsecutivasArteyliteratura2 = false;
						
						bpLogroConsecutivasLogica3 = false;
						bpLogroConsecutivasPalabras3 = false;
						bpLogroConsecutivasCiencias3 = false;
						bpLogroConsecutivasMusica3 = false;
						bpLogroConsecutivasHistoria3 = false;
						bpLogroConsecutivasCineytv3 = false;
						bpLogroConsecutivasTecnologia3 = false;
						bpLogroConsecutivasDeportes3 = false;
						bpLogroConsecutivasGeografia3 = false;
						bpLogroConsecutivasArteyliteratura3 = false;
						
						bpLogroTestPerfecto = false;
						
						bpLogroSugerir = false;
						

						// Guarda las variables
						guardarTodo();
						// Actualiza el panel de estadísticas
						cifraMediaAciertos = (TextView) findViewById(R.id.cifraMediaAciertos);
						// The check stops a division by zero. Right after the reset ipVecesJugado
						// is 0, so this branch shows 0 %.
						if(ipVecesJugado > 0){
						// Integer division truncates before the round. For example, ipPuntuacion
						// 57 over 8 games gives 570 / 8 = 71.
						mediaAciertos = (ipPuntuacion*10)/ipVecesJugado;
						mediaAciertos = (int) Math.round(mediaAciertos);
						}else{mediaAciertos = 0;}
						cifraMediaAciertos.setText(mediaAciertos+" %");
						
						cifraNumeroPartidas = (TextView) findViewById(R.id.cifraNumeroPartidas);
						cifraNumeroPartidas.setText(""+ipVecesJugado);
						
						cifraPuntuacionTotal = (TextView) findViewById(R.id.cifraPuntuacionTotal);
						cifraPuntuacionTotal.setText(""+ipPuntuacion);
						
						cifraTiempoMedio = (TextView) findViewById(R.id.cifraTiempoMedio);
						if(ipVecesJugado > 0){
							// Average per game, divided by 10, then rounded to one decimal. For
							// example, tiempoTotal 1234 over 5 games gives 246.8, then 24.68,
							// shown as 24.7.
							tiempoMedio = (float) tiempoTotal/ipVecesJugado;
							tiempoMedio = (float) tiempoMedio/10;
							tiempoMedio = (float) Math.round(tiempoMedio*10)/10;
						}else{tiempoMedio = 0;}
						cifraTiempoMedio.setText(tiempoMedio+" seg.");
						
						peorCategoria = (TextView) findViewById(R.id.peorCategoria);
						// When the worst and best categories match, such as when all counters are
						// zero, "Ninguna" is shown instead of a category name.
						if(peorCategoria().equals(mejorCategoria())){
							peorCategoria.setText("Ninguna");
						}else{ peorCategoria.setText(""+peorCategoria());}
						
						mejorCategoria = (TextView) findViewById(R.id.mejorCategoria);
						mejorCategoria.setText(""+mejorCategoria());
						
						// Cancela el dialogo
						dialog.cancel();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Cancela el dialogo
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
		// Puts back the idle look on the view held in reiniciarEstadisticas. In opciones() that
		// field is bound to R.id.reportarError.
		reiniciarEstadisticas.setTextColor(Color.rgb(209, 182, 0));
		reiniciarEstadisticas.setBackgroundResource(R.drawable.botonmenuoff);
	}

	
	/**
	 * Switches the screen to the options layout. setContentView replaces the view tree, so every
	 * view field used below is looked up again after it.
	 */
	public void opciones(){
		// Tracks which screen is showing. It is cleared again when volver returns to menu().
		enOpciones = true;
		enMenu = false;
		
		setContentView(R.layout.opciones);
		
		volver = (ImageView) findViewById(R.id.volver);
		volver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Handler handler = new Handler();
				final Runnable rBoton = new Runnable() {
					public void run() {
						enOpciones = false;
						menu();
					}
				};
				// The pressed image is set first. The switch back to the menu is posted, so it
				// runs after this click handler returns.
				volver.setImageResource(R.drawable.volveron);
				// A zero delay still queues the runnable, so menu() replaces the layout only after
				// the current event is handled.
				handler.postDelayed(rBoton, 0);
			}
		});
		
		
		opcionCategorias = (CheckBox) findViewById(R.id.opcionCategorias);
		// The initial state is set before the listener is attached. The listener therefore does
		// not fire for this programmatic setChecked.
		if(bpCategorias){
			opcionCategorias.setChecked(true);
		}else{
			opcionCategorias.setChecked(false);
		}
		opcionCategorias.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only updates the field. Saving it is left to later guardarTodo() calls.
				if(isChecked){
					bpCategorias = true;
				}else{
					bpCategorias = false;
				}
				
			}
		});
		
		opcionBotonSiguiente = (CheckBox) findViewById(R.id.opcionBotonSiguiente);
		// Same pattern as opcionCategorias: the saved flag is mirrored into the box before any
		// listener exists.
		if(bpBotonSiguiente){
			opcionBotonSiguiente.setChecked(true);
		}else{
			opcionBotonSiguiente.setChecked(false);
		}
		opcionBotonSiguiente.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					bpBotonSiguiente = true;
				}else{
					bpBotonSiguiente = false;
				}
				
			}
		});
		
		
		// The reiniciarEstadisticas field is bound to the R.id.reportarError view, and its click
		// opens reportarError(). reportarError() and reiniciarEstadisticas() both restyle this
		// same field.
		reiniciarEstadisticas = (TextView) findViewById(R.id.reportarError);
		reiniciarEstadisticas.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Handler handler = new Handler();
				final Runnable rBoton = new Runnable() {
					public void run() {
						reportarError();
					}
				};
				// The pressed look is shown now. The dialog is opened from the posted runnable and
				// restores the idle look after show().
				reiniciarEstadisticas.setTextColor(Color.GREEN);
				reiniciarEstadisticas.setBackgroundResource(R.drawable.botonmenuon);
				handler.postDelayed(rBoton, 0);
			}
		});
		
		sugerirPreguntaBoton = (TextView) findViewById(R.id.sugerirPreguntaBoton);
		sugerirPreguntaBoton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Handler handler = new Handler();
				final Runnable rBoton = new Runnable() {
					public void run() {
						sugerir();
					}
				};
				// sugerirPreguntaBoton gets the pressed look here. The code shown never resets it
				// to the idle look.
				sugerirPreguntaBoton.setTextColor(Color.GREEN);
				sugerirPreguntaBoton.setBackgroundResource(R.drawable.botonmenuon);
				handler.postDelayed(rBoton, 0);
			}
		});
		
	}

}
