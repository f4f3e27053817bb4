package es.evvevik;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import java.util.Random;

public class TesterActivity extends Activity {
	
	//Variables para el menú
	private TextView opcion1;	private TextView opcion2;
	private TextView opcion3;	private TextView opcion4;
	private boolean enMenu;
	private boolean jugando;
	private ImageView next;
	private boolean enEstadisticas;
	private boolean enCategorias;
	private TextView pregunta;
	private TextView nombreJugador;
	private TextView numeroPreguntaInfinito;
	private TextView recordInfinito;
	private TextView puntuacionJuego;
	private TextView tiempo;
	private ImageView volver;
	private AdView adView;
	private boolean finalizando;
	private LinearLayout fondo;
	private int aciertosLogica,aciertosCiencias,aciertosPalabras,aciertosMusica,aciertosHistoria,aciertosCineytv,aciertosTecnologia,aciertosDeportes,aciertosGeografia,aciertosArteyliteratura,aciertosPartidaInfinita;
	private TextView porcentajeLogica,porcentajeCiencias,porcentajePalabras,porcentajeMusica,porcentajeHistoria,porcentajeCineytv,porcentajeTecnologia,porcentajeDeportes,porcentajeGeografia,porcentajeArteyliteratura;
	private TextView estadisticas;
	private TextView categorias;
	private int mediaAciertos;
	private TextView cifraMediaAciertos;
	private TextView cifraPuntuacionTotal;
	private TextView mejorCategoria;
	private TextView peorCategoria;
	private TextView cifraNumeroPartidas;
	private LinearLayout flash;
	private TextView reiniciarEstadisticas;
	private TextView cifraTiempoMedio;
	private float tiempoMedio;
	private boolean bpBotonSiguiente;
	private boolean jugandoInfinito;
	private int ipPuntuacion;
	private int ipVecesJugado;
	private int ipVecesJugadoInfinito;
	private int ipRecordInfinito;
	private int tiempoTotal;
	private int correctas;	
	private int preguntaActual;

	
    /**
     * Shuffles which on-screen answer view each opcion field points to, so code that writes answer
     * N into opcionN shows it in a random slot. Must run after setContentView, since it looks the
     * views up in the current layout.
     */
    public void alternarPosiciones(){
		//Variable para alternar posiciones
		final Random generatorP = new Random();
		//Alternar posiciones respuestas
		int p1 = generatorP.nextInt(24);
		// The 24 cases cover every ordering of the four fields over the four answer views (4! =
		// 24), so nextInt(24) picks one uniformly; adding a case needs the bound raised to match.
		switch(p1){
			case 0: opcion1 = (TextView)findViewById(R.id.opcion1);
					opcion2 = (TextView)findViewById(R.id.opcion2);
					opcion3 = (TextView)findViewById(R.id.opcion3);
					opcion4 = (TextView)findViewById(R.id.opcion4);
					break;
			case 1: opcion1 = (TextView)findViewById(R.id.opcion1);
					opcion2 = (TextView)findViewById(R.id.opcion2);	
					opcion4 = (TextView)findViewById(R.id.opcion3);
					opcion3 = (TextView)findViewById(R.id.opcion4);
					break;
			case 2: opcion1 = (TextView)findViewById(R.id.opcion1);
					opcion3 = (TextView)findViewById(R.id.opcion2);
					opcion2 = (TextView)findViewById(R.id.opcion3);
					opcion4 = (TextView)findViewById(R.id.opcion4);
					break;
			case 3: opcion1 = (TextView)findViewById(R.id.opcion1);
					opcion3 = (TextView)findViewById(R.id.opcion2);
					opcion4 = (TextView)findViewById(R.id.opcion3);
					opcion2 = (TextView)findViewById(R.id.opcion4);
					break;
			case 4: opcion1 = (TextView)findViewById(R.id.opcion1);
					opcion4 = (TextView)findViewById(R.id.opcion2);
					opcion2 = (TextView)findViewById(R.id.opcion3);
					opcion3 = (TextView)findViewById(R.id.opcion4);
					break;
			case 5: opcion1 = (TextView)findViewById(R.id.opcion1);
					opcion4 = (TextView)findViewById(R.id.opcion2);
					opcion3 = (TextView)findViewById(R.id.opcion3);
					opcion2 = (TextView)findViewById(R.id.opcion4);
					break;
			case 6: opcion2 = (TextView)findViewById(R.id.opcion1);
					opcion1 = (TextView)findViewById(R.id.opcion2);
					opcion3 = (TextView)findViewById(R.id.opcion3);
					opcion4 = (TextView)findViewById(R.id.opcion4);
					break;
			case 7: opcion2 = (TextView)findViewById(R.id.opcion1);
					opcion1 = (TextView)findViewById(R.id.opcion2);
					opcion4 = (TextView)findViewById(R.id.opcion3);
					opcion3 = (TextView)findViewById(R.id.opcion4);
					break;
			case 8: opcion2 = (TextView)findViewById(R.id.opcion1);
					opcion3 = (TextView)findViewById(R.id.opcion2);
					opcion1 = (TextView)findViewById(R.id.opcion3);
					opcion4 = (TextView)findViewById(R.id.opcion4);
					break;
			case 9: opcion2 = (TextView)findViewById(R.id.opcion1);
					opcion3 = (TextView)findViewById(R.id.opcion2);
					opcion4 = (TextView)findViewById(R.id.opcion3);
					opcion1 = (TextView)findViewById(R.id.opcion4);
					break;
			case 10: opcion2 = (TextView)findViewById(R.id.opcion1);
					opcion4 = (TextView)findViewById(R.id.opcion2);
					opcion1 = (TextView)findViewById(R.id.opcion3);
					opcion3 = (TextView)findViewById(R.id.opcion4);
					break;
			case 11: opcion2 = (TextView)findViewById(R.id.opcion1);
					opcion4 = (TextView)findViewById(R.id.opcion2);
					opcion3 = (TextView)findViewById(R.id.opcion3);
					opcion1 = (TextView)findViewById(R.id.opcion4);
					break;
			case 12: opcion3 = (TextView)findViewById(R.id.opcion1);
					opcion1 = (TextView)findViewById(R.id.opcion2);
					opcion2 = (TextView)findViewById(R.id.opcion3);
					opcion4 = (TextView)findViewById(R.id.opcion4);
					break;
			case 13: opcion3 = (TextView)findViewById(R.id.opcion1);
					opcion1 = (TextView)findViewById(R.id.opcion2);
					opcion4 = (TextView)findViewById(R.id.opcion3);
					opcion2 = (TextView)findViewById(R.id.opcion4);
					break;
			case 14: opcion3 = (TextView)findViewById(R.id.opcion1);
					opcion2 = (TextView)findViewById(R.id.opcion2);
					opcion1 = (TextView)findViewById(R.id.opcion3);
					opcion4 = (TextView)findViewById(R.id.opcion4);
					break;
			case 15: opcion3 = (TextView)findViewById(R.id.opcion1);
					opcion2 = (TextView)findViewById(R.id.opcion2);
					opcion4 = (TextView)findViewById(R.id.opcion3);
					opcion1 = (TextView)findViewById(R.id.opcion4);
					break;
			case 16: opcion3 = (TextView)findViewById(R.id.opcion1);
					opcion4 = (TextView)findViewById(R.id.opcion2);
					opcion1 = (TextView)findViewById(R.id.opcion3);
					opcion2 = (TextView)findViewById(R.id.opcion4);
					break;
			case 17: opcion3 = (TextView)findViewById(R.id.opcion1);
					opcion4 = (TextView)findViewById(R.id.opcion2);
					opcion2 = (TextView)findViewById(R.id.opcion3);
					opcion1 = (TextView)findViewById(R.id.opcion4);
					break;
			case 18: opcion4 = (TextView)findViewById(R.id.opcion1);
					opcion1 = (TextView)findViewById(R.id.opcion2);
					opcion2 = (TextView)findViewById(R.id.opcion3);
					opcion3 = (TextView)findViewById(R.id.opcion4);
					break;
			case 19: opcion4 = (TextView)findViewById(R.id.opcion1);
					opcion1 = (TextView)findViewById(R.id.opcion2);
					opcion3 = (TextView)findViewById(R.id.opcion3);
					opcion2 = (TextView)findViewById(R.id.opcion4);
					break;
			case 20: opcion4 = (TextView)findViewById(R.id.opcion1);
					opcion2 = (TextView)findViewById(R.id.opcion2);
					opcion1 = (TextView)findViewById(R.id.opcion3);
					opcion3 = (TextView)findViewById(R.id.opcion4);
					break;
			case 21: opcion4 = (TextView)findViewById(R.id.opcion1);
					opcion2 = (TextView)findViewById(R.id.opcion2);
					opcion3 = (TextView)findViewById(R.id.opcion3);
					opcion1 = (TextView)findViewById(R.id.opcion4);
					break;
			case 22: opcion4 = (TextView)findViewById(R.id.opcion1);
					opcion3 = (TextView)findViewById(R.id.opcion2);
					opcion1 = (TextView)findViewById(R.id.opcion3);
					opcion2 = (TextView)findViewById(R.id.opcion4);
					break;
			case 23: opcion4 = (TextView)findViewById(R.id.opcion1);
					opcion3 = (TextView)findViewById(R.id.opcion2);
					opcion2 = (TextView)findViewById(R.id.opcion3);
					opcion1 = (TextView)findViewById(R.id.opcion4);
					break;
					
		}
		// All four answers start disabled whichever case ran, because every case assigns all four
		// fields; a case that skipped one would leave a stale view or null here.
		opcion1.setEnabled(false);
		opcion2.setEnabled(false);
		opcion3.setEnabled(false);
		opcion4.setEnabled(false);
	}

	/**
	 * Starts an infinite-mode game: sets the mode flags, resets this game's hits, counter and
	 * current question, then loads the first question last, after all views are bound.
	 */
	public void ejecutarTestInfinito(){
		//Indicador de posición en menú
		enMenu = false;		
		jugando = false;
		jugandoInfinito = true;
		finalizando = false;
		// The infinite-mode game count goes up at the start, so a game left midway still counts.
		ipVecesJugadoInfinito++;
		aciertosPartidaInfinita = 0;
		//Establecer layout principal
		if(bpBotonSiguiente){
			setContentView(R.layout.mainnocategoria);
		}
		else{
			setContentView(R.layout.mainnosiguientenicategoria);
		}		
		//Ocultar puntuación de juego
		puntuacionJuego = (TextView)findViewById(R.id.puntuacionjuego);
		puntuacionJuego.setVisibility(View.INVISIBLE);
		//Ocultar nombre jugador
		nombreJugador = (TextView)findViewById(R.id.nombreJugador);
		nombreJugador.setVisibility(View.INVISIBLE);
		//Asignación número pregunta
		numeroPreguntaInfinito = (TextView)findViewById(R.id.numeroPreguntaInfinito);
		numeroPreguntaInfinito.setVisibility(View.VISIBLE);
		// The question counter starts at "0" and the record shows the stored best, so both are
		// visible from the first question.
		numeroPreguntaInfinito.setText("0");
		//Asignación récord infinito
		recordInfinito = (TextView)findViewById(R.id.recordInfinito);
		recordInfinito.setVisibility(View.VISIBLE);
		recordInfinito.setText(""+ipRecordInfinito);
		//Vaciar el número de pregunta del modo normal
		porcentajeLogica = (TextView)findViewById(R.id.numeroPregunta);
		porcentajeLogica.setText("");
		//Asignación texto pregunta
		pregunta = (TextView)findViewById(R.id.textoPregunta);
		//Establecer tiempo
		tiempo = (TextView)findViewById(R.id.tiempo);
		//Asignar botón skip
		if(bpBotonSiguiente){
			next = (ImageView)findViewById(R.id.next);
			// Skip stays disabled until a question is loaded, so it cannot be pressed before
			// asignacionInfinito has filled the screen.
			next.setEnabled(false);
		}
		// Añadir servicio de anuncios inferior
	    adView = (AdView)findViewById(R.id.adView);
	    adView.loadAd(new AdRequest());
	    fondo = (LinearLayout)findViewById(R.id.fondo);
	    flash = (LinearLayout)findViewById(R.id.flash);
	    //Establecer aciertos partida actual
	    correctas = 0;
	    //Establecer pregunta actual
	    preguntaActual = 0;
	    if(bpBotonSiguiente){
			next.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					next.setBackgroundResource(R.drawable.botonpulsado);
					//Seguir jugando
					siguienteInfinito();
				}
			});
	    }
		//Cargar preguntas en el juego infinito
		asignacionInfinito();
	}
	
	/**
	 * Builds the statistics screen from the stored totals and wires its three buttons; each
	 * handler swaps the whole layout, so views found here are stale after any of them runs.
	 */
	public void estadisticas(){
		//Indicador de posición menú
		enEstadisticas = true;
		//Establecer layout estadisticas
		setContentView(R.layout.estadisticas);
		//Establecer media aciertos
		cifraMediaAciertos = (TextView)findViewById(R.id.cifraMediaAciertos);
		// Guards the division; with no games played the average shows 0 rather than throwing on
		// integer division by zero.
		if(ipVecesJugado > 0){
			// ipPuntuacion * 10 over games gives a percentage only if each game holds ten
			// questions worth one point each; e.g. 27 points in 4 games gives 270 / 4 = 67 with
			// integer division, so the remainder is dropped before rounding.
			mediaAciertos = (ipPuntuacion * 10) / ipVecesJugado;
			// mediaAciertos is already an int here, so this round changes nothing; the truncation
			// happened in the division above.
			mediaAciertos = (int)Math.round(mediaAciertos);
		}
		else{
			mediaAciertos = 0;
		}
		cifraMediaAciertos.setText(mediaAciertos + " %");
		//Establecer número de partidas
		cifraNumeroPartidas = (TextView)findViewById(R.id.cifraNumeroPartidas);
		cifraNumeroPartidas.setText(ipVecesJugado + "");
		//Establecer puntuación total
		cifraPuntuacionTotal = (TextView)findViewById(R.id.cifraPuntuacionTotal);
		cifraPuntuacionTotal.setText(ipPuntuacion + "");
		//Establecer tiempo medio
		cifraTiempoMedio = (TextView)findViewById(R.id.cifraTiempoMedio);
		if(ipVecesJugado > 0){
			// tiempoTotal is divided by games and then by 10, giving seconds per question if it
			// holds total seconds over ten-question games; e.g. 600 over 4 games gives 15.0.
			tiempoMedio = ((float)tiempoTotal / ipVecesJugado) / 10;
			// Rounds to one decimal: 15.37 * 10 = 153.7, rounds to 154, then / 10 = 15.4.
			tiempoMedio = (float)Math.round(tiempoMedio*10)/10;
		}
		else{
			tiempoMedio = 0;
		}		
		cifraTiempoMedio.setText(tiempoMedio + " seg.");
		//Establecer peor categoría
		peorCategoria = (TextView)findViewById(R.id.peorCategoria);
		// When best and worst come back equal, as when no category stands out, "Ninguna" is shown
		// instead of the same name twice.
		if(peorCategoria().equals(mejorCategoria())){
			peorCategoria.setText("Ninguna");
		}
		else{
			peorCategoria.setText(peorCategoria() + "");
		}		
		//Establecer mejor categoría
		mejorCategoria = (TextView)findViewById(R.id.mejorCategoria);
		mejorCategoria.setText(mejorCategoria() + "");
		//Establecer botón categorías
		categorias = (TextView)findViewById(R.id.categorias);
		categorias.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The press colour is set first and the screen change is posted to the Handler
				// with zero delay, so the pressed look can be drawn before setContentView replaces
				// the layout.
				final Handler handler = new Handler();
		        final Runnable rBoton = new Runnable() {
		            public void run() {
		            	enEstadisticas = false;
		        		enCategorias = true;
		            	setContentView(R.layout.categorias);
		        		//Establecer porcentajes de aciertos por categoría
		        		porcentajeLogica = (TextView)findViewById(R.id.porcentajeLogica);
		        		float cuenta;
		        		// Same zero-games guard; float division would give NaN rather than throw,
		        		// so this keeps "NaN %" off the screen.
		        		if(ipVecesJugado > 0){
		        			// Percentage of games where a Lógica question was answered right, to
		        			// one decimal; e.g. 3 hits in 8 games gives 37.5.
		        			cuenta = ((float)aciertosLogica/ipVecesJugado) * 100;
		        			cuenta = (float)Math.round(cuenta*10)/10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeLogica.setText(cuenta + " %");
		        		
		        		porcentajePalabras = (TextView)findViewById(R.id.porcentajePalabras);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosPalabras/ipVecesJugado) * 100;
		        			// Math.round on a float returns an int, and the next line divides by
		        			// 10 as a float, giving one decimal the same way as the Lógica line
		        			// above.
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajePalabras.setText(cuenta + " %");
		        		
		        		porcentajeCiencias = (TextView)findViewById(R.id.porcentajeCiencias);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosCiencias/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeCiencias.setText(cuenta + " %");
		        		
		        		porcentajeMusica = (TextView)findViewById(R.id.porcentajeMusica);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosMusica/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeMusica.setText(cuenta + " %");
		        		
		        		porcentajeHistoria = (TextView)findViewById(R.id.porcentajeHistoria);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosHistoria/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeHistoria.setText(cuenta + " %");
		        		
		        		porcentajeCineytv = (TextView)findViewById(R.id.porcentajeCineytv);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosCineytv/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeCineytv.setText(cuenta + " %");
		        		
		        		porcentajeTecnologia = (TextView)findViewById(R.id.porcentajeTecnologia);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosTecnologia/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeTecnologia.setText(cuenta + " %");
		        		
		        		porcentajeDeportes = (TextView)findViewById(R.id.porcentajeDeportes);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosDeportes/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeDeportes.setText(cuenta + " %");
		        		
		        		porcentajeGeografia = (TextView)findViewById(R.id.porcentajeGeografia);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosGeografia/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeGeografia.setText(cuenta + " %");
		        		
		        		porcentajeArteyliteratura = (TextView)findViewById(R.id.porcentajeArteyliteratura);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosArteyliteratura/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeArteyliteratura.setText(cuenta + " %");
		        		
		        		//Establecer botón volver		    	
		    	    	volver = (ImageView)findViewById(R.id.volver);
		    	    	volver.setOnClickListener(new View.OnClickListener() {
		    				public void onClick(View v) {
		    					final Handler handler = new Handler();
		    					final Runnable rBoton = new Runnable() {
		    						public void run() {
		    							// Going back clears the categories flag before
		    							// estadisticas() sets enEstadisticas again, so only one
		    							// screen flag is true at a time.
		    							enCategorias = false;
		        		        		//Volver a estadísticas
		        		        		estadisticas();
		    						}
		    					};
		    					volver.setImageResource(R.drawable.volveron);
		    					handler.postDelayed(rBoton, 0);	
		    				}
		    	    	});
		            }
		        };
		        categorias.setTextColor(Color.GREEN);
				categorias.setBackgroundResource(R.drawable.botonmenuon);
		        handler.postDelayed(rBoton, 0);
			}
		});
		//Establecer botón reiniciar
		reiniciarEstadisticas = (TextView)findViewById(R.id.reiniciarEstadisticas);
		reiniciarEstadisticas.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Handler handler = new Handler();
		        final Runnable rBoton = new Runnable() {
		            public void run() {
						//Reiniciar estadísticas
						reiniciarEstadisticas();
		            }
		        };
		        reiniciarEstadisticas.setTextColor(Color.GREEN);
				reiniciarEstadisticas.setBackgroundResource(R.drawable.botonmenuon);
		        handler.postDelayed(rBoton, 0);
			}
		});
		//Establecer botón volver		    	
    	volver = (ImageView)findViewById(R.id.volver);
    	volver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Handler handler = new Handler();
				final Runnable rBoton = new Runnable() {
					public void run() {
						// The statistics flag is cleared before menu() runs, so the menu does not
						// start with a stale screen flag.
						enEstadisticas = false;
		        		//Volver a menú
						menu();
					}
				};
				volver.setImageResource(R.drawable.volveron);
				handler.postDelayed(rBoton, 0);	
			}
    	});
	}
}
