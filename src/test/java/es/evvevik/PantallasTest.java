/*
 * Presets stored values through preferenciasDeUsuario, opens each screen from the menu, and checks
 * texts, image resources and the intents that get started. The statistics figures are derived from
 * the stored counters, the achievements screen picks trophy images from stored flags, the help
 * pages wrap at both ends, and share and the web link are checked as started intents.
 */
package es.evvevik;

import static es.evvevik.Pruebas.alMenu;
import static es.evvevik.Pruebas.pulsar;
import static es.evvevik.Pruebas.pulsarEnDialogo;
import static es.evvevik.Pruebas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Las pantallas que se abren desde el menú: estadísticas, logros, ayuda y compartir. */
@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

	/** Preferencias de una instalación ya usada: sin la puesta a cero ni la importación del primer arranque. */
	static SharedPreferences.Editor preferenciasDeUsuario() {
		// Sets the three first-launch flags to false so that startup keeps the values each test
		// writes. Callers chain their own values and commit.
		return Pruebas.preferencias().edit()
				.putBoolean("PrimeraVez14", false).putBoolean("PrimeraVez15", false).putBoolean("PrimeraVez17", false);
	}

	static int recurso(Drawable imagen) {
		// Returns 0 for an image view without a drawable, so a missing image fails the equality
		// check instead of throwing.
		return imagen == null ? 0 : shadowOf(imagen).getCreatedFromResId();
	}

	/**
	 * The id must belong to an ImageView, or the cast throws.
	 */
	static int imagen(TesterActivity actividad, int id) {
		return recurso(((ImageView) actividad.findViewById(id)).getDrawable());
	}

	@Test
	public void estadisticasCategoriasYReinicio() {
		// 27 right out of 4 games × 10 questions is 67.5 %, shown as 67 %. 600 s over 40 questions
		// gives 15.0 seg. Logica 3 of 4 games gives 75.0 % and Musica 1 of 4 gives 25.0 %.
		preferenciasDeUsuario().putInt("VecesJugado", 4).putInt("Puntuacion", 27).putInt("TiempoTotal", 600)
				.putInt("Logica", 3).putInt("Musica", 1).putInt("SCORE", 5000).putBoolean("LogroTests1", true).commit();
		TesterActivity actividad = alMenu();
		pulsar(actividad, R.id.estadisticas);
		assertEquals("67 %", texto(actividad, R.id.cifraMediaAciertos));
		assertEquals("4", texto(actividad, R.id.cifraNumeroPartidas));
		assertEquals("27", texto(actividad, R.id.cifraPuntuacionTotal));
		assertEquals("15.0 seg.", texto(actividad, R.id.cifraTiempoMedio));
		// Several categories are at 0, and Palabras, category 2, is the one reported as worst.
		assertEquals("Palabras", texto(actividad, R.id.peorCategoria));
		assertEquals("Lógica", texto(actividad, R.id.mejorCategoria));

		// Categorías: el porcentaje de partidas con acierto en cada una, y Volver a las estadísticas
		pulsar(actividad, R.id.categorias);
		assertEquals("75.0 %", texto(actividad, R.id.porcentajeLogica));
		assertEquals("25.0 %", texto(actividad, R.id.porcentajeMusica));
		assertEquals("0.0 %", texto(actividad, R.id.porcentajePalabras));
		pulsar(actividad, R.id.volver);
		assertEquals("4", texto(actividad, R.id.cifraNumeroPartidas));

		// Reiniciar pregunta antes; con Sí todo vuelve a cero, también lo guardado
		pulsar(actividad, R.id.reiniciarEstadisticas);
		assertTrue(Pruebas.mensajeDelDialogo().startsWith("¿Seguro que quiere reiniciar las estadísticas?"));
		// The positive button is the one that confirms the reset.
		pulsarEnDialogo(AlertDialog.BUTTON_POSITIVE);
		assertEquals("0 %", texto(actividad, R.id.cifraMediaAciertos));
		assertEquals("0", texto(actividad, R.id.cifraNumeroPartidas));
		assertEquals("0", texto(actividad, R.id.cifraPuntuacionTotal));
		assertEquals("0.0 seg.", texto(actividad, R.id.cifraTiempoMedio));
		assertEquals("Ninguna", texto(actividad, R.id.peorCategoria));
		// Reads the stored file directly, to show the reset was written and not only displayed.
		SharedPreferences guardadas = actividad.getSharedPreferences("TesterPreferencias", 0);
		assertEquals(0, guardadas.getInt("SCORE", -1));
		assertEquals(0, guardadas.getInt("VecesJugado", -1));
		assertEquals(0, guardadas.getInt("Logica", -1));
		// The default of true means only a stored false passes.
		assertEquals(false, guardadas.getBoolean("LogroTests1", true));
	}

	@Test
	public void logrosDesdeElTrofeoDelMenu() {
		// La décima partida ya jugada da el bronce de partidas al llegar al menú
		preferenciasDeUsuario().putInt("VecesJugado", 10).putBoolean("LogroPreguntas1", true)
				.putBoolean("LogroPreguntas2", true).putBoolean("LogroTestMalo", true).commit();
		// Ten games played give the bronze games trophy, so the menu shows the trophy icon.
		TesterActivity actividad = alMenu();
		assertEquals(View.VISIBLE, actividad.findViewById(R.id.trofeo).getVisibility());
		pulsar(actividad, R.id.trofeo);

		// Holding the first two question trophies shows silver. The held secret TestMalo shows
		// gold, and TestPerfecto, not held, does not.
		assertEquals(R.drawable.trofeoplata, imagen(actividad, R.id.logroPreguntas));
		assertEquals(R.drawable.trofeobronce, imagen(actividad, R.id.logroTests));
		assertEquals(R.drawable.trofeooro, imagen(actividad, R.id.logroTestMalo));
		assertNotEquals(R.drawable.trofeooro, imagen(actividad, R.id.logroTestPerfecto));
		// An achievement earned since the last visit is highlighted with the logronuevo
		// background.
		assertEquals(R.drawable.logronuevo, recurso(actividad.findViewById(R.id.logroTests).getBackground()));

		pulsar(actividad, R.id.logroPreguntas);
		assertEquals("Bronce: Acierta 100 preguntas", texto(actividad, R.id.descripcionLogro1));
		assertEquals("Oro: Acierta 500 preguntas", texto(actividad, R.id.descripcionLogro3));
		// Un logro secreto enseña su texto solo si ya se tiene
		pulsar(actividad, R.id.logroTestPerfecto);
		// A secret achievement not yet held shows only the heading and hides the second line.
		assertEquals("¡LOGRO SECRETO!", texto(actividad, R.id.descripcionLogro1));
		assertEquals(View.INVISIBLE, actividad.findViewById(R.id.descripcionLogro2).getVisibility());
		pulsar(actividad, R.id.logroTestMalo);
		assertEquals("Falla todas las preguntas de una partida", texto(actividad, R.id.descripcionLogro2));
		assertEquals(View.VISIBLE, actividad.findViewById(R.id.descripcionLogro2).getVisibility());

		// De vuelta en el menú ya no hay trofeo, y el logro nuevo solo se resalta una vez
		pulsar(actividad, R.id.volver);
		// Once the achievements screen has been seen, the menu hides the trophy icon.
		assertEquals(View.GONE, actividad.findViewById(R.id.trofeo).getVisibility());
		pulsar(actividad, R.id.logros);
		assertEquals(R.drawable.trofeobronce, imagen(actividad, R.id.logroTests));
		// On the second visit the same bronze is no longer highlighted.
		assertNotEquals(R.drawable.logronuevo, recurso(actividad.findViewById(R.id.logroTests).getBackground()));
	}

	@Test
	public void ayudaDeDiezPaginasQueDanLaVuelta() {
		// Previous on page 1 wraps to page 10 and next on page 10 wraps to page 1. The loop then
		// steps forward through pages 2 to 10 in order.
		TesterActivity actividad = alMenu();
		pulsar(actividad, R.id.ayuda);
		assertEquals(R.drawable.ayuda1, imagen(actividad, R.id.imagenAyuda));
		pulsar(actividad, R.id.ayudaanterior);
		assertEquals(R.drawable.ayuda10, imagen(actividad, R.id.imagenAyuda));
		pulsar(actividad, R.id.ayudasiguiente);
		assertEquals(R.drawable.ayuda1, imagen(actividad, R.id.imagenAyuda));
		int[] paginas = { R.drawable.ayuda2, R.drawable.ayuda3, R.drawable.ayuda4, R.drawable.ayuda5,
				R.drawable.ayuda6, R.drawable.ayuda7, R.drawable.ayuda8, R.drawable.ayuda9, R.drawable.ayuda10 };
		for (int pagina : paginas) {
			pulsar(actividad, R.id.ayudasiguiente);
			assertEquals(pagina, imagen(actividad, R.id.imagenAyuda));
		}
		pulsar(actividad, R.id.ayudaanterior);
		assertEquals(R.drawable.ayuda9, imagen(actividad, R.id.imagenAyuda));
		pulsar(actividad, R.id.volver);
		// Back leads to the menu, where the start button exists.
		assertNotNull(actividad.findViewById(R.id.inicio));
	}

	@Test
	public void compartirYEnlaceALaWeb() {
		// Share starts a chooser wrapping a plain-text ACTION_SEND whose text is the store page
		// link. The studio view then starts an ACTION_VIEW intent for the web address.
		TesterActivity actividad = alMenu();
		pulsar(actividad, R.id.compartir);
		Intent selector = shadowOf(actividad).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
		Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, envio.getAction());
		assertEquals("text/plain", envio.getType());
		assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));

		actividad.findViewById(R.id.droidnfun).performClick();
		Intent web = shadowOf(actividad).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://studio.example", web.getDataString());
	}
}
