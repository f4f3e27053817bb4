/*
 * Tests the scores screen against a real database through BaseDatos. Each test deletes its own
 * email row before starting and again in finally, so a failed run leaves nothing behind for the
 * next one. Sending runs on a worker thread: Pruebas.enviar waits for it, and the test then reads
 * the latest dialog's message and the stored row. Whether an account is registered in
 * AccountManager decides if the form asks for an email and if the row ends up verified.
 */
package es.evvevik;

import static es.evvevik.Pruebas.avanzar;
import static es.evvevik.Pruebas.enviar;
import static es.evvevik.Pruebas.escribir;
import static es.evvevik.Pruebas.mensajeDelDialogo;
import static es.evvevik.Pruebas.preferencias;
import static es.evvevik.Pruebas.pulsar;
import static es.evvevik.Pruebas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * La pantalla de Puntuaciones contra la MariaDB local: enviar la puntuación con y sin cuenta en el
 * dispositivo, cambiar el nick, revisar los datos guardados y ver el ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class PuntuacionesTest {

	private static final String BORRAR = "DELETE FROM Puntuaciones WHERE Email = ?";
	/**
	 * BaseDatos.fila gives null when no row matches, which is how the tests check that nothing was
	 * written.
	 */
	private static final String FILA = "SELECT * FROM Puntuaciones WHERE Email = ?";

	@Test
	public void enviarSinCuentaPideNickYEmailYGuardaSinVerificar() throws Exception {
		String email = "sin.cuenta@pruebas.es";
		BaseDatos.ejecutar(BORRAR, email);
		try {
			TesterActivity actividad = aPuntuaciones();
			// Before any send the change-nick button is hidden; after the first successful send it
			// is visible.
			assertEquals(View.GONE, actividad.findViewById(R.id.cambiarnick).getVisibility());
			pulsar(actividad, R.id.enviarhighscores);
			assertNotNull(actividad.findViewById(R.id.campoEmail));
			// La interrogación lleva a la explicación y volver, al formulario
			pulsar(actividad, R.id.interrogacion);
			// With the email field gone, the form has been replaced by the explanation screen.
			assertNull(actividad.findViewById(R.id.campoEmail));
			pulsar(actividad, R.id.volver);

			// Un nick de dos letras no se envía
			escribir(actividad, R.id.campoNick, "ab");
			escribir(actividad, R.id.campoEmail, email);
			enviar(actividad, R.id.enviar);
			assertEquals("Nick demasiado corto", mensajeDelDialogo());
			// The loading dialog, read by reflection, must be closed even when validation rejects
			// the nick.
			assertFalse("Sigue abierto el diálogo de carga", ((AlertDialog) Pruebas.campo(actividad, "cargando")).isShowing());
			assertNull(BaseDatos.fila(FILA, email));

			escribir(actividad, R.id.campoNick, "Sincuenta");
			enviar(actividad, R.id.enviar);
			assertEquals("Puntuación enviada con éxito", mensajeDelDialogo());
			Map<String, Object> fila = BaseDatos.fila(FILA, email);
			assertEquals("Sincuenta", fila.get("Nick"));
			// With no account on the device the row stays unverified, and the score is 0 because
			// these preferences start empty.
			assertEquals(false, fila.get("Verificado"));
			assertEquals(0, fila.get("Puntuacion"));

			// De vuelta en Puntuaciones, enviar otra vez actualiza la misma fila
			assertEquals(View.VISIBLE, actividad.findViewById(R.id.cambiarnick).getVisibility());
			// Setting ipScore by reflection gives the second send a different value, which shows
			// that the same row is updated rather than a new one added.
			Pruebas.poner(actividad, "ipScore", 1234);
			enviar(actividad, R.id.enviarhighscores);
			assertEquals("Puntuación actualizada con éxito", mensajeDelDialogo());
			assertEquals(1234, BaseDatos.fila(FILA, email).get("Puntuacion"));
		} finally {
			BaseDatos.ejecutar(BORRAR, email);
		}
	}

	@Test
	public void enviarConCuentaPideSoloElNickYGuardaVerificado() throws Exception {
		String email = "con.cuenta@pruebas.es";
		BaseDatos.ejecutar(BORRAR, email);
		try {
			// With a com.google account for this email, the form asks only for the nick and the
			// row is marked verified.
			anadirCuenta(email);
			TesterActivity actividad = aPuntuaciones();
			pulsar(actividad, R.id.enviarhighscores);
			assertNull(actividad.findViewById(R.id.campoEmail));

			escribir(actividad, R.id.campoNick, "Concuenta");
			enviar(actividad, R.id.enviar);
			assertEquals("Puntuación enviada con éxito", mensajeDelDialogo());
			Map<String, Object> fila = BaseDatos.fila(FILA, email);
			assertEquals("Concuenta", fila.get("Nick"));
			assertEquals(true, fila.get("Verificado"));
		} finally {
			BaseDatos.ejecutar(BORRAR, email);
		}
	}

	@Test
	public void losDatosNoValidosDanSuMensajeYNoSeEnvian() throws Exception {
		String email = "no.valido@pruebas.es";
		String verificado = "ya.verificado@pruebas.es";
		BaseDatos.ejecutar(BORRAR, email);
		BaseDatos.ejecutar(BORRAR, verificado);
		try {
			// This row belongs to another player and is already verified, so a later send that
			// names this email must leave it untouched.
			BaseDatos.ejecutar("INSERT INTO Puntuaciones SET Email = ?, Nick = ?, Puntuacion = 5, Verificado = 1",
					verificado, "Ajeno");
			TesterActivity actividad = aPuntuaciones();
			pulsar(actividad, R.id.enviarhighscores);

			escribir(actividad, R.id.campoNick, "Novalido");
			// The address has no top-level domain, so it fails the email check.
			escribir(actividad, R.id.campoEmail, "no.valido@pruebas");
			enviar(actividad, R.id.enviar);
			assertEquals("Email no válido", mensajeDelDialogo());

			// 21 letters is one past the accepted maximum.
			escribir(actividad, R.id.campoNick, "Nickdeveintiunaletras");
			escribir(actividad, R.id.campoEmail, email);
			enviar(actividad, R.id.enviar);
			assertEquals("Nick demasiado largo", mensajeDelDialogo());
			assertNull(BaseDatos.fila(FILA, email));

			// Un email ya verificado por otra cuenta no se pisa
			escribir(actividad, R.id.campoNick, "Intruso");
			escribir(actividad, R.id.campoEmail, verificado);
			enviar(actividad, R.id.enviar);
			assertEquals("El email está en uso como verificado", mensajeDelDialogo());
			// The nick is still Ajeno, so the send was refused.
			assertEquals("Ajeno", BaseDatos.fila(FILA, verificado).get("Nick"));
		} finally {
			BaseDatos.ejecutar(BORRAR, email);
			BaseDatos.ejecutar(BORRAR, verificado);
		}
	}

	@Test
	public void cambiarNickAceptaDeTresADiecinueveLetras() throws Exception {
		String email = "cambiar.nick@pruebas.es";
		BaseDatos.ejecutar(BORRAR, email);
		// No account is added and no form is filled, yet the send writes this email's row, so the
		// app takes the email from EMAILNV.
		preferencias().edit().putString("NICK", "Antiguo").putString("EMAILNV", email).commit();
		try {
			TesterActivity actividad = aPuntuaciones();
			pulsar(actividad, R.id.cambiarnick);

			escribir(actividad, R.id.campoDeNick, "ab");
			pulsar(actividad, R.id.aceptar);
			assertEquals(View.VISIBLE, actividad.findViewById(R.id.mensajeError).getVisibility());
			assertEquals("Nick demasiado corto.", texto(actividad, R.id.mensajeError));
			// Twenty characters is rejected and nineteen is accepted, so the limits are 3 to 19.
			escribir(actividad, R.id.campoDeNick, "Veintecaracteresjust");
			pulsar(actividad, R.id.aceptar);
			assertEquals("Nick demasiado largo.", texto(actividad, R.id.mensajeError));

			escribir(actividad, R.id.campoDeNick, "Diecinueveletrasnic");
			pulsar(actividad, R.id.aceptar);
			// Vuelve a Puntuaciones y el siguiente envío lleva el nick nuevo
			enviar(actividad, R.id.enviarhighscores);
			assertEquals("Puntuación enviada con éxito", mensajeDelDialogo());
			assertEquals("Diecinueveletrasnic", BaseDatos.fila(FILA, email).get("Nick"));
		} finally {
			BaseDatos.ejecutar(BORRAR, email);
		}
	}

	@Test
	public void revisarDatosImportaUnaPuntuacionMayorYSeConservaAlReiniciar() throws Exception {
		String email = "revisar.datos@pruebas.es";
		BaseDatos.ejecutar(BORRAR, email);
		try {
			// The values in this row are the ones the import is expected to copy into preferences;
			// the assertions below pair them one by one.
			BaseDatos.ejecutar("INSERT INTO Puntuaciones SET Email = ?, Nick = ?, Puntuacion = 54321, Verificado = 1,"
					+ " Acertadas = 70, Totales = 120, AciertosLogica = 9, AciertosMusica = 4, LogroPartidas = 2,"
					+ " LogroConsecutivasLogica = 1, LogroSugerida = 1, TiempoTotal = 800", email, "Guardado");
			anadirCuenta(email);
			TesterActivity actividad = aPuntuaciones();
			pulsar(actividad, R.id.revisarDatos);
			// The first positive button confirms the check; the dialog that follows asks whether
			// to import.
			Pruebas.pulsarEnDialogo(AlertDialog.BUTTON_POSITIVE);
			assertEquals("Se ha encontrado una puntuación online mayor a la almacenada en el dispositivo. "
					+ "¿Deseas importarla? (Se sustituirán los logros y las estadísticas)", mensajeDelDialogo());
			Pruebas.pulsarEnDialogo(AlertDialog.BUTTON_POSITIVE);

			// The score is shown with a dot grouping the thousands.
			assertEquals("54.321", texto(actividad, R.id.puntuacion));
			SharedPreferences prefs = preferencias();
			assertEquals(54321, prefs.getInt("SCORE", 0));
			assertEquals(70, prefs.getInt("Puntuacion", 0));
			// VecesJugado is expected as 12 for Totales 120, and Puntuacion as 70 for Acertadas
			// 70.
			assertEquals(12, prefs.getInt("VecesJugado", 0));
			assertEquals(9, prefs.getInt("Logica", 0));
			assertEquals(4, prefs.getInt("Musica", 0));
			assertEquals(800, prefs.getInt("TiempoTotal", 0));
			assertEquals("Guardado", prefs.getString("NICK", ""));
			// LogroPartidas 2 turns on LogroTests2 and leaves LogroTests3 off.
			assertEquals(true, prefs.getBoolean("LogroTests2", false));
			assertEquals(false, prefs.getBoolean("LogroTests3", true));
			assertEquals(true, prefs.getBoolean("LogroConsecutivasLogica1", false));
			assertEquals(true, prefs.getBoolean("LogroSugerir", false));

			// Al volver a arrancar la puntuación importada sigue ahí
			TesterActivity otra = aPuntuaciones();
			assertEquals("54.321", texto(otra, R.id.puntuacion));
		} finally {
			BaseDatos.ejecutar(BORRAR, email);
		}
	}

	@Test
	public void revisarDatosSinPuntuacionMayorLoDice() throws Exception {
		String email = "revisar.menor@pruebas.es";
		BaseDatos.ejecutar(BORRAR, email);
		try {
			anadirCuenta(email);
			TesterActivity actividad = aPuntuaciones();
			String mensaje = "No se ha encontrado una puntuación o no es mayor a la que posees en el dispositivo";
			// Sin fila guardada
			pulsar(actividad, R.id.revisarDatos);
			Pruebas.pulsarEnDialogo(AlertDialog.BUTTON_POSITIVE);
			assertEquals(mensaje, mensajeDelDialogo());

			// Con una fila de puntuación menor que la del dispositivo
			Pruebas.poner(actividad, "ipScore", 500);
			BaseDatos.ejecutar("INSERT INTO Puntuaciones SET Email = ?, Nick = ?, Puntuacion = 100, Verificado = 1,"
					+ " AciertosLogica = 3", email, "Menor");
			// This first press only closes the message dialog left by the previous check.
			Pruebas.pulsarEnDialogo(AlertDialog.BUTTON_POSITIVE);
			pulsar(actividad, R.id.revisarDatos);
			Pruebas.pulsarEnDialogo(AlertDialog.BUTTON_POSITIVE);
			assertEquals(mensaje, mensajeDelDialogo());
			// SCORE keeps the device's 500, not the row's 100.
			assertEquals(500, preferencias().getInt("SCORE", 0));
		} finally {
			BaseDatos.ejecutar(BORRAR, email);
		}
	}

	@Test
	public void verRankingMuestraLaWebView() {
		TesterActivity actividad = aPuntuaciones();
		pulsar(actividad, R.id.verhighscores);
		ViewGroup contenido = actividad.findViewById(android.R.id.content);
		// The web view, read by reflection, is now the content frame's first child, so it has
		// replaced the layout.
		assertSame(Pruebas.campo(actividad, "webview"), contenido.getChildAt(0));
	}

	private static TesterActivity aPuntuaciones() {
		TesterActivity actividad = Pruebas.alMenu();
		// From the menu, the view with this id opens the scores screen.
		pulsar(actividad, R.id.puntuacion);
		return actividad;
	}

	private static void anadirCuenta(String email) {
		// The account is added with no password and no extras; only its name and type matter here.
		AccountManager.get(RuntimeEnvironment.getApplication())
				.addAccountExplicitly(new Account(email, "com.google"), null, null);
	}
}
