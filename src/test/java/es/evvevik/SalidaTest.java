package es.evvevik;

import static es.evvevik.Pruebas.alMenu;
import static es.evvevik.Pruebas.avanzar;
import static es.evvevik.Pruebas.pulsar;
import static es.evvevik.Pruebas.pulsarEnDialogo;
import static es.evvevik.ProgresoTest.atras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** Salir, la tecla Atrás, la opción «Menú» y el mensaje que pide una valoración. */
@RunWith(RobolectricTestRunner.class)
public class SalidaTest {

	private static final String MENSAJE = "puntúalo y danos tu opinión";

	/** Vuelve al menú pasando por la ayuda, lo que hace de nuevo la comprobación del mensaje. */
	private static void otraVezAlMenu(TesterActivity actividad) {
		pulsar(actividad, R.id.ayuda);
		pulsar(actividad, R.id.volver);
	}

	@Test
	public void laValoracionSePideCadaVeintePartidas() {
		// 20 games are saved before start, so the menu's check asks for a rating at once.
		PantallasTest.preferenciasDeUsuario().putInt("VecesJugado", 20).commit();
		TesterActivity actividad = alMenu();
		AlertDialog primero = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(Pruebas.mensajeDelDialogo().contains(MENSAJE));

		// «Más tarde»: nada hasta la siguiente partida
		pulsarEnDialogo(AlertDialog.BUTTON_NEGATIVE);
		otraVezAlMenu(actividad);
		// The same dialog object means no new request was made.
		assertSame(primero, ShadowAlertDialog.getLatestAlertDialog());
		// 39 plus the game about to be played makes 40, the next multiple of twenty.
		Pruebas.poner(actividad, "ipVecesJugado", 39);
		ProgresoTest.jugarPartidaPerfecta(actividad);
		// Back to the menu runs the check again.
		atras(actividad);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() != primero);
		assertTrue(Pruebas.mensajeDelDialogo().contains(MENSAJE));

		// «Ir a Google Play»: la ficha de la tienda, y no se vuelve a pedir
		pulsarEnDialogo(AlertDialog.BUTTON_POSITIVE);
		Intent tienda = shadowOf(actividad).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tienda.getAction());
		assertTrue(tienda.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
		AlertDialog segundo = ShadowAlertDialog.getLatestAlertDialog();
		otraVezAlMenu(actividad);
		// After the store was opened, no new dialog appears even on a later menu.
		assertSame(segundo, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void sinValoracionMientrasPrimeraVez15SigaSinGuardar() {
		// Nada pone PrimeraVez15 a false: sin ese valor guardado el mensaje no sale
		RuntimeEnvironment.getApplication().getSharedPreferences("TesterPreferencias", 0).edit()
				.putBoolean("PrimeraVez14", false).putBoolean("PrimeraVez17", false).putInt("VecesJugado", 20).commit();
		alMenu();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** Pulsa Salir; devuelve true si salió al momento, false si quedó en la pantalla de promoción. */
	private static boolean pulsarSalir(TesterActivity actividad) {
		try {
			pulsar(actividad, R.id.salir);
		} catch (Pruebas.SalidaImpedida salida) {
			assertTrue(actividad.isFinishing());
			return true;
		}
		assertNotNull(actividad.findViewById(R.id.fondoPubli));
		return false;
	}

	/** Pulsa Salir en menús nuevos hasta que sale la promoción (la salida directa es una de cada ocho). */
	private static TesterActivity hastaLaPromocion() {
		// The direct exit happens one time in eight, so 40 direct exits in a row has odds of
		// (1/8)^40.
		for (int intento = 0; intento < 40; intento++) {
			TesterActivity actividad = alMenu();
			if (!pulsarSalir(actividad))
				return actividad;
		}
		throw new AssertionError("Nunca salió la promoción");
	}

	@Test
	public void salirPasaPorLaPromocionOSaleDirectamente() {
		Pruebas.impedirSalida();
		try {
			// La promoción se cierra sola a los cinco segundos
			TesterActivity actividad = hastaLaPromocion();
			// The exit must fall between 4.6 and 5.2 s. An exit during this first advance would
			// throw outside the try and fail the test.
			avanzar(4600);
			try {
				avanzar(600);
				fail("No salió a los cinco segundos");
			} catch (Pruebas.SalidaImpedida salida) {
				assertTrue(actividad.isFinishing());
			}

			// Tocarla abre su ficha de la tienda y sale
			actividad = hastaLaPromocion();
			try {
				actividad.findViewById(R.id.fondoPubli).performClick();
				// fail throws an AssertionError, not SalidaImpedida, so it is not caught below.
				fail("No salió al tocar la promoción");
			} catch (Pruebas.SalidaImpedida salida) {
				Intent ficha = shadowOf(actividad).getNextStartedActivity();
				assertEquals(Intent.ACTION_VIEW, ficha.getAction());
				assertTrue(ficha.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
			}
		} finally {
			Pruebas.permitirSalida();
		}
	}

	@Test
	public void atrasVuelveUnaPantallaYEnElMenuSale() {
		TesterActivity actividad = alMenu();
		// Categorías → estadísticas → menú
		pulsar(actividad, R.id.estadisticas);
		pulsar(actividad, R.id.categorias);
		atras(actividad);
		assertNotNull(actividad.findViewById(R.id.cifraMediaAciertos));
		atras(actividad);
		assertNotNull(actividad.findViewById(R.id.inicio));
		// Opciones, ayuda, logros y puntuaciones → menú
		for (int boton : new int[] { R.id.opciones, R.id.ayuda, R.id.logros, R.id.puntuacion }) {
			pulsar(actividad, boton);
			assertNull(actividad.findViewById(R.id.inicio));
			atras(actividad);
			assertNotNull(actividad.findViewById(R.id.inicio));
		}
		// Informe y sugerencia → opciones
		pulsar(actividad, R.id.opciones);
		pulsar(actividad, R.id.reportarError);
		// Confirms the report dialog that opens the report screen.
		pulsarEnDialogo(AlertDialog.BUTTON_POSITIVE);
		assertNotNull(actividad.findViewById(R.id.textoInforme));
		atras(actividad);
		assertNotNull(actividad.findViewById(R.id.opcionCategorias));
		pulsar(actividad, R.id.sugerirPreguntaBoton);
		assertNotNull(actividad.findViewById(R.id.selectorCategoria));
		atras(actividad);
		assertNotNull(actividad.findViewById(R.id.opcionCategorias));
		// En partida → menú
		atras(actividad);
		pulsar(actividad, R.id.inicio);
		pulsar(actividad, R.id.botonnormal);
		atras(actividad);
		assertNotNull(actividad.findViewById(R.id.inicio));
		// Game timers left running would replace the menu within these 8 s.
		avanzar(8000);
		assertNotNull(actividad.findViewById(R.id.inicio));

		// En el menú, Atrás sale
		Pruebas.impedirSalida();
		try {
			atras(actividad);
			fail("Atrás en el menú no salió");
		} catch (Pruebas.SalidaImpedida salida) {
			assertTrue(actividad.isFinishing());
		} finally {
			Pruebas.permitirSalida();
		}
	}

	@Test
	public void laOpcionMenuDejaLaPartida() {
		TesterActivity actividad = alMenu();
		// Desde una partida normal y desde una infinita, cuyo reloj acabaría la partida sobre el menú
		for (int modo : new int[] { R.id.botonnormal, R.id.botoninfinito }) {
			pulsar(actividad, R.id.inicio);
			pulsar(actividad, modo);
			Pruebas.esperarRespuestas();
			// true means the activity handled the item.
			assertTrue(actividad.onOptionsItemSelected(new RoboMenuItem(R.id.menu)));
			avanzar(300);
			assertNotNull(actividad.findViewById(R.id.inicio));
			// Los relojes de la partida quedaron parados: sigue el menú
			avanzar(25000);
			assertNotNull(actividad.findViewById(R.id.inicio));
		}
	}
}
