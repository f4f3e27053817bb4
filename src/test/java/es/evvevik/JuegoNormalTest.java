/*
 * Plays normal mode through the UI by tapping answer views and advancing the clock by fixed
 * amounts, which have to match the activity's own delays. It checks the timer, the strip of ten
 * category squares, the score, the final screen and the preferences saved at the end. The static
 * helpers and the CASILLAS and CATEGORIAS tables are shared with the other game and achievement
 * tests.
 */
package es.evvevik;

import static es.evvevik.Pruebas.avanzar;
import static es.evvevik.Pruebas.campo;
import static es.evvevik.Pruebas.esperarRespuestas;
import static es.evvevik.Pruebas.opcionCorrecta;
import static es.evvevik.Pruebas.opcionIncorrecta;
import static es.evvevik.Pruebas.preferencias;
import static es.evvevik.Pruebas.pulsar;
import static es.evvevik.Pruebas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** La partida normal: diez preguntas, una por categoría, y su pantalla final. */
@RunWith(RobolectricTestRunner.class)
public class JuegoNormalTest {

	/**
	 * Strip squares in question order: index k is the square for question k + 1.
	 */
	static final int[] CASILLAS = { R.id.categoria1, R.id.categoria2, R.id.categoria3, R.id.categoria4,
			R.id.categoria5, R.id.categoria6, R.id.categoria7, R.id.categoria8, R.id.categoria9, R.id.categoria10 };
	// Claves de los aciertos por categoría, por su número (1 a 10)
	static final String[] CATEGORIAS = { "", "Logica", "Palabras", "Ciencias", "Musica", "Historia", "Cineytv",
			"Tecnologia", "Deportes", "Geografia", "Arteyliteratura" };

	/** El recurso con el que se puso el fondo de la vista. */
	static int fondo(View vista) {
		// Compares the resource id the Robolectric shadow records for the background, not the
		// drawable objects.
		return shadowOf(vista.getBackground()).getCreatedFromResId();
	}

	/** Toca la vista como el jugador: tiene que verse y estar activa. */
	static void tocar(View vista) {
		// Fails the test instead of clicking a view the player could not tap.
		assertTrue("no se ve", vista.isShown());
		assertTrue("no está activa", vista.isEnabled());
		vista.performClick();
	}

	/** Del menú, Jugar y Normal. */
	static TesterActivity empezarNormal(TesterActivity actividad) {
		pulsar(actividad, R.id.inicio);
		pulsar(actividad, R.id.botonnormal);
		return actividad;
	}

	/** Responde las diez preguntas (bien o mal) y deja la pantalla final recién abierta. */
	static void jugarPartida(TesterActivity actividad, boolean bien) {
		// The 2600 ms after each answer brings up the next question. After the tenth answer the
		// final screen is on its way, and callers advance further to see it.
		for (int k = 0; k < 10; k++) {
			esperarRespuestas();
			tocar(bien ? opcionCorrecta(actividad) : opcionIncorrecta(actividad));
			avanzar(2600);
		}
	}

	@Test
	public void partidaConLasOpcionesDeSerie() {
		TesterActivity actividad = empezarNormal(Pruebas.alMenu());
		assertNull(actividad.findViewById(R.id.next));
		String[] elArray = campo(actividad, "elArray");
		// Indexed by category number 1 to 10, with slot 0 unused, as in CATEGORIAS.
		boolean[] acertada = new boolean[11];
		int puntos = 0;
		for (int k = 0; k < 10; k++) {
			esperarRespuestas();
			// La primera se deja correr hasta 17 s (3 s empleados); las demás se responden a los 20
			avanzar(k == 0 ? 4000 : 1000);
			assertEquals(k == 0 ? "17" : "20", texto(actividad, R.id.tiempo));
			assertEquals(R.drawable.current, fondo(actividad.findViewById(CASILLAS[k])));
			boolean bien = k % 3 != 1;
			TextView correcta = opcionCorrecta(actividad);
			if (bien) {
				tocar(correcta);
				puntos += 50;
				assertEquals(R.drawable.botoncorrecto, fondo(correcta));
				// elArray holds the game's questions flat, seven fields each, so question k's
				// category is at 7 * k + 6; for example, k = 2 gives index 20.
				acertada[Integer.parseInt(elArray[7 * k + 6])] = true;
			} else {
				TextView mala = opcionIncorrecta(actividad);
				tocar(mala);
				assertEquals(R.drawable.botonincorrecto, fondo(mala));
				// After a wrong tap, the right option is shown with the off background.
				assertEquals(R.drawable.botonmenuoff, fondo(correcta));
			}
			assertEquals("" + puntos, texto(actividad, R.id.puntuacionjuego));
			avanzar(2600);
			// La tira marca la respondida al pasar a la siguiente
			if (k < 9)
				assertEquals(bien ? R.drawable.right : R.drawable.wrong, fondo(actividad.findViewById(CASILLAS[k])));
		}

		// Pantalla final: 7 aciertos
		avanzar(3100);
		assertEquals(View.VISIBLE, actividad.findViewById(R.id.numAciertos).getVisibility());
		assertEquals("7", texto(actividad, R.id.numAciertos));
		assertEquals("¡Impresionante!", texto(actividad, R.id.felicitacion));
		assertEquals(View.VISIBLE, actividad.findViewById(R.id.volverajugar).getVisibility());

		SharedPreferences p = preferencias();
		assertEquals(1, p.getInt("VecesJugado", 0));
		assertEquals(7, p.getInt("Puntuacion", 0));
		// 350 points for the 7 right answers plus 10 for the finished game gives 360 in SCORE.
		assertEquals(7 * 50 + 10, p.getInt("SCORE", 0));
		// Only the first question used time (3 s). The others were answered with the timer still
		// at 20, so the total is 3.
		assertEquals(3, p.getInt("TiempoTotal", 0));
		// Each category stores 1 if its question was answered right and 0 if not, and the default
		// of -1 exposes a missing key.
		for (int c = 1; c <= 10; c++)
			assertEquals(CATEGORIAS[c], acertada[c] ? 1 : 0, p.getInt(CATEGORIAS[c], -1));
	}

	@Test
	public void conBotonSiguienteYSinTiraElToqueSoloMarca() {
		TesterActivity actividad = Pruebas.alMenu();
		pulsar(actividad, R.id.opciones);
		pulsar(actividad, R.id.opcionBotonSiguiente);
		pulsar(actividad, R.id.opcionCategorias);
		pulsar(actividad, R.id.volver);
		empezarNormal(actividad);
		// With the strip off, its first square is not in the layout.
		assertNull(actividad.findViewById(R.id.categoria1));
		View siguiente = actividad.findViewById(R.id.next);

		// 1ª: el toque solo marca; siguiente la puntúa
		esperarRespuestas();
		assertEquals("1", texto(actividad, R.id.numeroPregunta));
		TextView correcta = opcionCorrecta(actividad);
		tocar(correcta);
		assertEquals(R.drawable.botonpulsado, fondo(correcta));
		assertEquals("0", texto(actividad, R.id.puntuacionjuego));
		tocar(siguiente);
		assertEquals(R.drawable.botoncorrecto, fondo(correcta));
		assertEquals("50", texto(actividad, R.id.puntuacionjuego));
		avanzar(2600);

		// 2ª: se agota el tiempo y cuenta como fallo
		assertEquals("2", texto(actividad, R.id.numeroPregunta));
		// Waits past the full time limit, so the timer reaches 0 and the question counts as wrong.
		avanzar(4000 + 120 + 21000 + 100);
		assertEquals("0", texto(actividad, R.id.tiempo));
		// On timeout the right answer is shown off and no points are added.
		assertEquals(R.drawable.botonmenuoff, fondo(opcionCorrecta(actividad)));
		assertEquals("50", texto(actividad, R.id.puntuacionjuego));
		avanzar(2600);

		// The remaining eight are answered wrong through the next button, so the game ends with 1
		// right.
		for (int k = 2; k < 10; k++) {
			esperarRespuestas();
			assertEquals("" + (k + 1), texto(actividad, R.id.numeroPregunta));
			tocar(opcionIncorrecta(actividad));
			tocar(siguiente);
			avanzar(2600);
		}
		avanzar(3100);
		assertEquals("1", texto(actividad, R.id.numAciertos));
		assertEquals("¡Más suerte la próxima vez!", texto(actividad, R.id.felicitacion));
	}

	@Test
	public void alAcabarVolverAJugarEmpiezaOtraYUnToqueAbreLasEstadisticas() {
		TesterActivity actividad = empezarNormal(Pruebas.alMenu());
		jugarPartida(actividad, false);
		avanzar(3100);
		tocar(actividad.findViewById(R.id.volverajugar));
		avanzar(300);
		// Partida nueva: la tira empieza otra vez en la primera casilla
		assertEquals(R.drawable.current, fondo(actividad.findViewById(R.id.categoria1)));
		assertEquals(R.drawable.notcurrent, fondo(actividad.findViewById(R.id.categoria2)));
		jugarPartida(actividad, true);
		avanzar(1100);
		assertEquals("10", texto(actividad, R.id.numAciertos));
		tocar(actividad.findViewById(R.id.fondoFin));
		avanzar(300);
		assertEquals("2", texto(actividad, R.id.cifraNumeroPartidas));
		assertEquals("50 %", texto(actividad, R.id.cifraMediaAciertos));
	}
}
