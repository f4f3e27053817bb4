package es.evvevik;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Random;

public class TesterActivity extends Activity {
	private CountDownTimer temporizador; // TEMPORIZADOR PARA CONTROL GENERAL
	private int preguntaParpadeo,preguntaActualJ1,preguntaActualJ2,puntuacionJ1,puntuacionJ2,categoriaVersus1,categoriaVersus2,turno;
	private String nombreJugador1,nombreJugador2;
	private boolean jugando,enMenu,acabarVersus,dobleCambio,finalizando,posicionJugadores;
	private ImageView preguntaArriba1,preguntaArriba2,preguntaArriba3,preguntaArriba4,preguntaArriba5,preguntaAbajo1,preguntaAbajo2,preguntaAbajo3,preguntaAbajo4,preguntaAbajo5,
					  fondoTextoArriba,fondoTextoAbajo,fondoPreguntasArriba,fondoPreguntasAbajo;
	private int estadoPreguntaArriba1,estadoPreguntaArriba2,estadoPreguntaArriba3,estadoPreguntaArriba4,estadoPreguntaArriba5,
				estadoPreguntaAbajo1,estadoPreguntaAbajo2,estadoPreguntaAbajo3,estadoPreguntaAbajo4,estadoPreguntaAbajo5;
	private TextView textoJugador1, textoJugador2, mensajeVersus, mensajeMS, preguntaPara;
    
	// PRIMERA RONDA DEL VERSUS: REINICIA EL ESTADO, SORTEA QUIEN EMPIEZA, ENLAZA LAS VISTAS E INICIA EL TEMPORIZADOR
	public void primeraRondaVersus(){
		// Cancels the running clocks before the state is reset, so no old tick can see a
		// half-reset round.
		cancelarRelojes(); // CANCELAR RELOJES
		enMenu=false;
		jugando=true; //LARGADA MANUAL SIEMPRE
		acabarVersus=false; // NO ACABA
		dobleCambio=false; // NO DOBLE CAMBIO
		categoriaVersus1=0; // NINGUNA CATEGORIA
		categoriaVersus2=0; // NINGUNA CATEGORIA
		finalizando=false; // NO SE FINALIZA
		posicionJugadores=false; // JUGADORES NORMALES
		turno=2; // POSICION JUGADOR 2
		/* ESTADOS DE LAS CASILLAS */
		 estadoPreguntaArriba1=10; // GRIS OSCURO
		 estadoPreguntaArriba2=10; 
		 estadoPreguntaArriba3=10;
		 estadoPreguntaArriba4=10; 
		 estadoPreguntaArriba5=10;
		 
		 estadoPreguntaAbajo1=13; // BLANCO PARPADEO
		 estadoPreguntaAbajo2=10; 
		 estadoPreguntaAbajo3=10;
		 estadoPreguntaAbajo4=10; 
		 estadoPreguntaAbajo5=10;
		 /* ESTADOS DE LAS CASILLAS */
			preguntaParpadeo=21; // B PARPADEO ABAJO	
		puntuacionJ1=0; // PUNTUACION A 0
		puntuacionJ2=0; // PUNTUACION A 0 	
		preguntaActualJ1=0; // 0 EN PRIMER NIVEL
		preguntaActualJ2=1; // 1 EN PRIMER NIVEL
		
		Random numAzar = new Random(); 
		// The draw is even: nextInt(4) gives 0 to 3 and values 0 and 1 hand the first turn to the
		// top player, 2 and 3 keep it at the bottom.
		int cifra = numAzar.nextInt(4); 
		if (cifra<2){ // SORTEO
			turno=1; // EL TURNO PASA A SER 1 (ARRIBA)
			// The top player takes over the start: the blinking square, preguntaParpadeo, turno
			// and the two question counters all move together, because the defaults above assumed
			// the bottom player.
			estadoPreguntaArriba1=13; // BLANCO PARPADEO 
			estadoPreguntaAbajo1=10; // GRIS OSCURO
			preguntaParpadeo=11; // U PARPADEO ARRIBA
			// The starting player's counter is 1 and the other's is 0 in both branches, so the two
			// must be swapped as a pair.
			preguntaActualJ2=0; // TURNO CAMBIA A ARRIBA
			preguntaActualJ1=1; // ARRIBA =1
		}
		// The views are bound only after setContentView, because findViewById searches the layout
		// just loaded.
		setContentView(R.layout.versusentrerondas);
		preguntaPara=(TextView) findViewById(R.id.preguntapara); // MENSAJE PREGUNTA PARA ENTRERONDAS
		textoJugador1 = (TextView) findViewById(R.id.textoarriba); // TEXTO ARRIBA
		// Concatenating with "" turns a null name into the text "null" rather than passing null.
		textoJugador1.setText(nombreJugador1+"");
		textoJugador2 = (TextView) findViewById(R.id.textoabajo); // TEXTO ABAJO
		textoJugador2.setText(nombreJugador2+"");
		mensajeVersus = (TextView) findViewById(R.id.mensajeVersus); // MENSAJE VERSUS
		fondoTextoArriba = (ImageView) findViewById(R.id.fondotextoarriba); // FONDO TEXTO ARRIBA
		fondoTextoAbajo = (ImageView) findViewById(R.id.fondotextoabajo); // FONDO TEXTO ABAJO
		fondoPreguntasArriba = (ImageView) findViewById(R.id.fondopreguntasarriba); // FONDO PREGUNTA ARRIBA
		fondoPreguntasAbajo = (ImageView) findViewById(R.id.fondopreguntasabajo); // FONDO PREGUNTA ABAJO		
		preguntaArriba1 = (ImageView) findViewById(R.id.preguntaarriba1); // PREGUNTA ARRIBA 1
		preguntaArriba2 = (ImageView) findViewById(R.id.preguntaarriba2); // PREGUNTA ARRIBA 2
		preguntaArriba3 = (ImageView) findViewById(R.id.preguntaarriba3); // PREGUNTA ARRIBA 3
		preguntaArriba4 = (ImageView) findViewById(R.id.preguntaarriba4); // PREGUNTA ARRIBA 4
		preguntaArriba5 = (ImageView) findViewById(R.id.preguntaarriba5); // PREGUNTA ARRIBA 5
		preguntaAbajo1 = (ImageView) findViewById(R.id.preguntaabajo1); // PREGUNTA ABAJO 1
		preguntaAbajo2 = (ImageView) findViewById(R.id.preguntaabajo2); // PREGUNTA ABAJO 2
		preguntaAbajo3 = (ImageView) findViewById(R.id.preguntaabajo3); // PREGUNTA ABAJO 3
		preguntaAbajo4 = (ImageView) findViewById(R.id.preguntaabajo4); // PREGUNTA ABAJO 4
		preguntaAbajo5 = (ImageView) findViewById(R.id.preguntaabajo5); // PREGUNTA ABAJO 5
		mensajeMS = (TextView) findViewById(R.id.mensajems); // MENSAJE DE MODOS Y SUBMENU
		// Starts the clock without creating it, so temporizador must already be assigned before
		// this runs or this line throws. Any timer cancelled by cancelarRelojes above is restarted
		// here.
		temporizador.start(); // INICIO RELOJES
	}
	
}
