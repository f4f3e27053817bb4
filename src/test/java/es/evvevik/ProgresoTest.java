/*
 * Plays a duel start, a perfect normal game and two option changes in one activity, destroys it,
 * then starts a fresh activity and checks that each value comes back. The fresh instance has none
 * of the old fields, so everything it shows must have been read from storage. The static helpers
 * are shared with other tests. Time moves only through Pruebas.avanzar on the paused main looper,
 * so each fixed wait must cover the app's own delays.
 */
package es.evvevik;

import static es.evvevik.Pruebas.avanzar;
import static es.evvevik.Pruebas.pulsar;
import static es.evvevik.Pruebas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** El progreso sobrevive a cerrar la actividad y volver a abrirla. */
@RunWith(RobolectricTestRunner.class)
public class ProgresoTest {

	/** Desde el menú, juega una partida normal acertando todas y espera la pantalla final. */
	static void jugarPartidaPerfecta(TesterActivity actividad) {
		JuegoNormalTest.jugarPartida(JuegoNormalTest.empezarNormal(actividad), true);
		// The felicitacion view marks the final screen; without it the game did not end.
		assertNotNull("Falta la pantalla final", actividad.findViewById(R.id.felicitacion));
	}

	static void atras(TesterActivity actividad) {
		// The key event goes straight to onKeyDown, not through the window, and the 300 ms wait
		// matches the one pulsar uses.
		actividad.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		avanzar(300);
	}

	@Test
	public void elProgresoVuelveTrasCerrarYAbrir() {
		// This keeps the controller rather than calling alMenu, because the same instance must
		// later be paused, stopped and destroyed.
		ActivityController<TesterActivity> controlador = Pruebas.arrancar();
		TesterActivity actividad = controlador.get();
		avanzar(3800);

		// Nombres del duelo: se guardan al comenzar, y Atrás deja el duelo
		pulsar(actividad, R.id.inicio);
		pulsar(actividad, R.id.botonversus);
		((EditText) actividad.findViewById(R.id.cajaJugador1)).setText("Ana");
		((EditText) actividad.findViewById(R.id.cajaJugador2)).setText("Berta");
		pulsar(actividad, R.id.comenzar);
		// Back right after Comenzar leaves the duel before any question, so the names must already
		// be stored at this point.
		atras(actividad);

		jugarPartidaPerfecta(actividad);
		// The score is read now, through reflection, so that the check after restarting can
		// compare against this exact number.
		int puntos = Pruebas.campo(actividad, "ipScore");

		// Atrás al menú y las dos opciones cambiadas
		atras(actividad);
		pulsar(actividad, R.id.opciones);
		((CheckBox) actividad.findViewById(R.id.opcionCategorias)).setChecked(false);
		((CheckBox) actividad.findViewById(R.id.opcionBotonSiguiente)).setChecked(true);
		pulsar(actividad, R.id.volver);
		controlador.pause().stop().destroy();

		// Otra vez desde cero: todo sale de las preferencias
		actividad = Pruebas.alMenu();
		pulsar(actividad, R.id.inicio);
		// One, since the abandoned duel is not a normal game.
		assertEquals("1", texto(actividad, R.id.partidasJugadasNormales));
		assertEquals("" + puntos, texto(actividad, R.id.puntuacion));
		pulsar(actividad, R.id.botonversus);
		assertEquals("Ana", texto(actividad, R.id.cajaJugador1));
		assertEquals("Berta", texto(actividad, R.id.cajaJugador2));
		pulsar(actividad, R.id.volver);
		pulsar(actividad, R.id.estadisticas);
		// 100 % follows from the single game, where every answer was correct.
		assertEquals("100 %", texto(actividad, R.id.cifraMediaAciertos));
		pulsar(actividad, R.id.volver);
		pulsar(actividad, R.id.logros);
		assertEquals(R.drawable.trofeooro, PantallasTest.imagen(actividad, R.id.logroTestPerfecto));
		pulsar(actividad, R.id.volver);
		pulsar(actividad, R.id.opciones);
		assertFalse(((CheckBox) actividad.findViewById(R.id.opcionCategorias)).isChecked());
		assertTrue(((CheckBox) actividad.findViewById(R.id.opcionBotonSiguiente)).isChecked());
	}
}
