package es.evvevik;

import static es.evvevik.JuegoNormalTest.CATEGORIAS;
import static es.evvevik.JuegoNormalTest.empezarNormal;
import static es.evvevik.JuegoNormalTest.jugarPartida;
import static es.evvevik.Pruebas.preferencias;
import static es.evvevik.Pruebas.campo;
import static es.evvevik.Pruebas.poner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Los logros de comprobarLogrosBasicos() y comprobarLogrosConsecutivas(), cada uno pagado una vez. */
@RunWith(RobolectricTestRunner.class)
public class LogrosTest {

	@Test
	public void alAcabarLaPartidaSeMiranLosDosTiposDeLogro() {
		TesterActivity actividad = Pruebas.alMenu();
		// La décima partida, con una racha de 4 en cada categoría
		poner(actividad, "ipVecesJugado", 9);
		for (int c = 1; c <= 10; c++)
			poner(actividad, "cuentaConsecutivas" + CATEGORIAS[c], 4);
		empezarNormal(actividad);
		jugarPartida(actividad, true);

		assertEquals(View.VISIBLE, actividad.findViewById(R.id.trofeo).getVisibility());
		assertEquals(View.VISIBLE, actividad.findViewById(R.id.logro).getVisibility());
		SharedPreferences p = preferencias();
		assertTrue(p.getBoolean("LogroTests1", false));
		assertTrue(p.getBoolean("LogroTestPerfecto", false));
		for (int c = 1; c <= 10; c++) {
			assertEquals(CATEGORIAS[c], 5, p.getInt("Consecutivas" + CATEGORIAS[c], 0));
			assertTrue(CATEGORIAS[c], p.getBoolean("LogroConsecutivas" + CATEGORIAS[c] + "1", false));
		}
		// 10 aciertos y la partida (510), 10 partidas (500), diez bronces (5000) y los diez juntos
		// (5000), partida perfecta (2000)
		assertEquals(13010, p.getInt("SCORE", 0));
	}

	@Test
	public void logrosDePartidasYDeAciertos() {
		TesterActivity a = Pruebas.alMenu();
		// Para cada contador: valor, tramos que se tienen y lo que se cobra en esa llamada
		int[] tramos = { 0, 1, 1, 2, 3, 3 };
		int[] premio = { 0, 500, 0, 2500, 5000, 0 };
		int[][] valores = { { 9, 10, 10, 50, 100, 100 }, { 99, 100, 100, 250, 500, 500 } };
		String[] contadores = { "ipVecesJugado", "ipPuntuacion" };
		String[] logros = { "bpLogroTests", "bpLogroPreguntas" };
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 6; j++) {
				String caso = contadores[i] + " " + valores[i][j];
				poner(a, contadores[i], valores[i][j]);
				int antes = campo(a, "ipScore");
				// Returns true only when a new tier is paid.
				assertEquals(caso, premio[j] > 0, a.comprobarLogrosBasicos());
				assertEquals(caso, antes + premio[j], (int) campo(a, "ipScore"));
				for (int n = 1; n <= 3; n++)
					assertEquals(caso + " " + logros[i] + n, n <= tramos[j], campo(a, logros[i] + n));
			}
			// Reset so the second counter is checked without the first one's tiers.
			poner(a, contadores[i], 0);
		}
	}

	@Test
	public void rachasPorCategoriaYPartidasPerfectaYMala() {
		TesterActivity a = Pruebas.alMenu();
		// Lógica acertada 16 partidas seguidas: medallas a las 5, 10 y 15; Palabras alterna acierto y
		// fallo, así que su racha vuelve a 0 y no llega a medalla
		poner(a, "logica", true);
		// Index n is game n+1: medals at games 5, 10 and 15.
		int[] premio = { 0, 0, 0, 0, 500, 0, 0, 0, 0, 2500, 0, 0, 0, 0, 5000, 0 };
		for (int n = 0; n < 16; n++) {
			poner(a, "palabras", n % 2 == 0);
			int antes = campo(a, "ipScore");
			a.comprobarLogrosConsecutivas();
			assertEquals("partida " + (n + 1), n + 1, (int) campo(a, "cuentaConsecutivasLogica"));
			assertEquals("partida " + (n + 1), antes + premio[n], (int) campo(a, "ipScore"));
		}
		assertTrue(campo(a, "bpLogroConsecutivasLogica3"));
		assertFalse(campo(a, "bpLogroConsecutivasPalabras1"));
		// Un fallo corta la racha; volver a 5 no paga otra vez
		poner(a, "logica", false);
		a.comprobarLogrosConsecutivas();
		// A miss sets the run back to 0, but medals already earned are kept.
		assertEquals(0, (int) campo(a, "cuentaConsecutivasLogica"));
		poner(a, "logica", true);
		int antes = campo(a, "ipScore");
		for (int n = 0; n < 5; n++)
			a.comprobarLogrosConsecutivas();
		assertEquals(antes, (int) campo(a, "ipScore"));

		// Partida perfecta y partida toda mal: 2000 cada una, una sola vez
		for (boolean todas : new boolean[] { true, true, false, false }) {
			for (int c = 1; c <= 10; c++)
				poner(a, CATEGORIAS[c].toLowerCase(), todas);
			// The second pass with the same flag checks that it pays no more.
			boolean yaLoTenia = campo(a, todas ? "bpLogroTestPerfecto" : "bpLogroTestMalo");
			antes = campo(a, "ipScore");
			boolean nuevo = a.comprobarLogrosConsecutivas();
			assertTrue(campo(a, todas ? "bpLogroTestPerfecto" : "bpLogroTestMalo"));
			assertEquals(!yaLoTenia, nuevo);
			assertEquals(antes + (yaLoTenia ? 0 : 2000), (int) campo(a, "ipScore"));
		}
	}
}
