/*
 * Drives the two-player duel through the UI and the virtual clock alone. alVersus reaches the name
 * screen, comenzar runs the draw and returns both names in turn order, and jugarTurno plays one
 * question for a given player and returns the message shown between rounds. The draw is random, so
 * every assertion is written in terms of primero and segundo. The fixed waits, 2600 ms after an
 * answer and 4000 ms before the next screen, must cover the app's timers.
 */
package es.evvevik;

import static es.evvevik.Pruebas.avanzar;
import static es.evvevik.Pruebas.pulsar;
import static es.evvevik.Pruebas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * El duelo entre dos jugadores: nombres, sorteo, rondas por turnos, final y desempate.
 */
@RunWith(RobolectricTestRunner.class)
public class VersusTest {

	@Test
	public void unDueloAcabaCuandoLaVentajaYaNoSePuedeAlcanzar() {
		TesterActivity actividad = alVersus();
		EditText caja1 = actividad.findViewById(R.id.cajaJugador1);
		EditText caja2 = actividad.findViewById(R.id.cajaJugador2);
		caja1.setText("Al");
		caja2.setText("Luis");
		pulsar(actividad, R.id.comenzar);
		// Al has two letters, which is too short; the dialog is closed before trying again.
		assertEquals("Nombre del Jugador 1 demasiado corto", Pruebas.mensajeDelDialogo());
		Pruebas.pulsarEnDialogo(AlertDialog.BUTTON_POSITIVE);

		caja1.setText("Ana");
		String[] orden = comenzar(actividad);
		String primero = orden[0], segundo = orden[1];

		// El primero acierta siempre y el segundo falla siempre: 3 a 0 tras tres preguntas cada uno
		assertEquals("Turno de " + segundo, jugarTurno(actividad, primero, true));
		assertEquals("Turno de " + primero, jugarTurno(actividad, segundo, false));
		assertEquals("Turno de " + segundo, jugarTurno(actividad, primero, true));
		assertEquals("Turno de " + primero, jugarTurno(actividad, segundo, false));
		// After this turn it is 3 to 0: if segundo then fails it stays 3 to 0 with two questions
		// each left, and segundo can reach at most 2.
		assertEquals("Si " + segundo + " falla, " + primero + " ganará.", jugarTurno(actividad, primero, true));
		// The duel ends after three questions each, since the lead can no longer be caught.
		assertEquals("FIN DEL JUEGO", jugarTurno(actividad, segundo, false));

		// This second wait takes the end message to the winner screen.
		avanzar(2600 + 4000);
		assertEquals(primero, texto(actividad, R.id.jugadorganador));
		assertEquals("¡Otra vez será, " + segundo + "!", texto(actividad, R.id.otravezsera));
		assertEquals(View.VISIBLE, actividad.findViewById(R.id.volverajugar).getVisibility());
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("TesterPreferencias", 0)
				.getInt("VecesJugadoVersus", 0));

		pulsar(actividad, R.id.volverajugar);
		// Playing again keeps both names in the boxes.
		assertEquals("Ana", texto(actividad, R.id.cajaJugador1));
		assertEquals("Luis", texto(actividad, R.id.cajaJugador2));
	}

	@Test
	public void elEmpateTrasCincoPreguntasLlevaAMuerteSubita() {
		TesterActivity actividad = alVersus();
		((EditText) actividad.findViewById(R.id.cajaJugador1)).setText("Ana");
		((EditText) actividad.findViewById(R.id.cajaJugador2)).setText("Luis");
		String[] orden = comenzar(actividad);
		String primero = orden[0], segundo = orden[1];

		// Aciertan los dos las cinco preguntas: 5 a 5
		String mensaje = null;
		// Five correct answers each leaves a 5 to 5 tie, and the last message announces sudden
		// death.
		for (int i = 0; i < 5; i++) {
			jugarTurno(actividad, primero, true);
			mensaje = jugarTurno(actividad, segundo, true);
		}
		assertEquals("¡Muerte súbita!", mensaje);

		// La pregunta de desempate: el primero acierta y el segundo falla
		jugarTurno(actividad, primero, true);
		assertEquals("FIN DEL JUEGO", jugarTurno(actividad, segundo, false));
		avanzar(2600 + 4000);
		assertEquals(primero, texto(actividad, R.id.jugadorganador));
		assertEquals("¡Otra vez será, " + segundo + "!", texto(actividad, R.id.otravezsera));
	}

	@Test
	public void unaCategoriaYaJugadaEnteraVuelveAServir() throws Exception {
		TesterActivity actividad = Pruebas.alMenu();
		Pruebas.poner(actividad, "categoriaVersus", 4);
		// The history is filled with every category-4 question before rellenarArrayVersus runs, on
		// a thread limited to 10 seconds; getting 4 back shows that a fully played category is
		// used again.
		assertEquals(4, Pruebas.rellenarConLaCategoriaJugada(actividad, 4, actividad::rellenarArrayVersus, "elArrayVersus"));
	}

	/** Del menú a la pantalla de nombres: Jugar y Versus. */
	private static TesterActivity alVersus() {
		TesterActivity actividad = Pruebas.alMenu();
		pulsar(actividad, R.id.inicio);
		// The preferences start empty, so no duels are counted yet.
		assertEquals("0", texto(actividad, R.id.partidasJugadasVersus));
		pulsar(actividad, R.id.botonversus);
		return actividad;
	}

	/** Pulsa Comenzar y deja correr el sorteo; devuelve los nombres en orden de juego. */
	private static String[] comenzar(TesterActivity actividad) {
		pulsar(actividad, R.id.comenzar);
		assertEquals("Sorteando turno", texto(actividad, R.id.mensajeVersus));
		avanzar(3600);
		String sorteado = texto(actividad, R.id.mensajeVersus);
		assertTrue(sorteado, sorteado.equals("¡Ana!") || sorteado.equals("¡Luis!"));
		// This strips the opening and closing marks, so ¡Ana! gives Ana.
		String primero = sorteado.substring(1, sorteado.length() - 1);
		avanzar(4000);
		// The other player is whichever of the two names was not drawn.
		return new String[] { primero, primero.equals("Ana") ? "Luis" : "Ana" };
	}

	/**
	 * Desde la elección de categoría, el jugador escoge la de arriba y responde; devuelve el
	 * mensaje visible en la pantalla entre rondas que sigue.
	 */
	private static String jugarTurno(TesterActivity actividad, String jugador, boolean acierta) {
		assertEquals(jugador + ", ", texto(actividad, R.id.escogeunacategoria));
		pulsar(actividad, R.id.fondocategoriaarriba);
		assertEquals("Turno de " + jugador, texto(actividad, R.id.nombreJugador));
		Pruebas.esperarRespuestas();
		(acierta ? Pruebas.opcionCorrecta(actividad) : Pruebas.opcionIncorrecta(actividad)).performClick();
		avanzar(2600);
		// Only one of the two message views is visible between rounds, and that one holds the
		// text.
		int visible = actividad.findViewById(R.id.mensajems).getVisibility() == View.VISIBLE ? R.id.mensajems : R.id.mensajeVersus;
		String mensaje = texto(actividad, visible);
		avanzar(4000);
		return mensaje;
	}
}
