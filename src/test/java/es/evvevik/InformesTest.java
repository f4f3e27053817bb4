/*
 * Drives TesterActivity's options screen under Robolectric through the Pruebas helpers, sends
 * error reports and suggested questions, and checks both the dialog message shown and the rows
 * that reach the local database through BaseDatos. Each database test deletes any row holding its
 * own text before it starts, runs inside try, and deletes it again in finally, so a row left by an
 * earlier failed run cannot make a null-row check fail or a row-found check pass by accident. The
 * private helpers at the bottom build the path from the menu to Opciones and then to the report or
 * suggest form. The no-network test sets the static SinRedEnHiloPrincipal.sinRed flag and resets
 * it in finally, because that flag is shared by every test that runs afterwards.
 */
package es.evvevik;

import static es.evvevik.Pruebas.avanzar;
import static es.evvevik.Pruebas.campo;
import static es.evvevik.Pruebas.enviar;
import static es.evvevik.Pruebas.escribir;
import static es.evvevik.Pruebas.mensajeDelDialogo;
import static es.evvevik.Pruebas.pulsar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.Spinner;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Los envíos desde Opciones contra la MariaDB local: informes de error (de pregunta y de
 * aplicación) y preguntas sugeridas.
 */
@RunWith(RobolectricTestRunner.class)
public class InformesTest {

	/**
	 * Question-error report: a text under ten characters is rejected with no row written and the
	 * progress dialog kept in the activity field "cargando" closed, while a longer text is stored
	 * in ErroresPreguntas.
	 */
	@Test
	public void informeDePreguntaPideDiezCaracteresYGuardaLaFila() throws Exception {
		String informe = "La respuesta de la pregunta del Everest está mal";
		String borrar = "DELETE FROM ErroresPreguntas WHERE Incidencia = ?";
		// Clears leftovers first, so the later assertNull and assertNotNull only see rows written
		// by this run.
		BaseDatos.ejecutar(borrar, informe);
		try {
			TesterActivity actividad = aReportar(AlertDialog.BUTTON_POSITIVE);
			// The positive button of the kind dialog opens the report form, and the presence of
			// capaExplicacion shows that its layout was loaded.
			assertNotNull(actividad.findViewById(R.id.capaExplicacion));

			// "Está mal" has 8 characters, two short of the minimum of ten, so sending has to stop
			// at validation.
			escribir(actividad, R.id.textoInforme, "Está mal");
			enviar(actividad, R.id.enviar);
			assertEquals("Debe escribir al menos diez caracteres", mensajeDelDialogo());
			// The validation path must also dismiss the sending dialog and not leave it on screen.
			assertFalse("Sigue abierto el diálogo de envío", ((AlertDialog) campo(actividad, "cargando")).isShowing());
			assertNull(BaseDatos.fila("SELECT * FROM ErroresPreguntas WHERE Incidencia = ?", "Está mal"));

			escribir(actividad, R.id.textoInforme, informe);
			enviar(actividad, R.id.enviar);
			assertEquals("Informe enviado con éxito", mensajeDelDialogo());
			assertNotNull(BaseDatos.fila("SELECT * FROM ErroresPreguntas WHERE Incidencia = ?", informe));
		} finally {
			// Runs even when an assertion fails, so the next run starts with no row holding this
			// text.
			BaseDatos.ejecutar(borrar, informe);
		}
	}

	/**
	 * The neutral button picks an application error: the row must land in ErroresApp and not in
	 * ErroresPreguntas, which checks that the report is routed by its kind.
	 */
	@Test
	public void informeDeAplicacionGuardaLaFilaEnErroresApp() throws Exception {
		String informe = "La aplicación se cierra al girar la pantalla";
		String borrar = "DELETE FROM ErroresApp WHERE Incidencia = ?";
		BaseDatos.ejecutar(borrar, informe);
		try {
			TesterActivity actividad = aReportar(AlertDialog.BUTTON_NEUTRAL);
			escribir(actividad, R.id.textoInforme, informe);
			enviar(actividad, R.id.enviar);
			assertEquals("Informe enviado con éxito", mensajeDelDialogo());
			assertNotNull(BaseDatos.fila("SELECT * FROM ErroresApp WHERE Incidencia = ?", informe));
			assertNull(BaseDatos.fila("SELECT * FROM ErroresPreguntas WHERE Incidencia = ?", informe));
		} finally {
			BaseDatos.ejecutar(borrar, informe);
		}
	}

	/**
	 * A suggestion with the fourth answer empty stores nothing and leaves bpLogroSugerir false.
	 * Once the form is complete, the row holds the chosen answer and category, and ipScore grows
	 * by 2000 for the first suggestion.
	 */
	@Test
	public void sugerirPreguntaGuardaLaFilaYDaElLogro() throws Exception {
		String pregunta = "¿Qué compositor escribió Las cuatro estaciones?";
		// A name of three or more letters is stored as a prefix in front of the question, so the
		// lookups and the cleanup use the prefixed text.
		String guardada = "Ana pregunta: " + pregunta;
		String borrar = "DELETE FROM Sugeridas WHERE Pregunta = ?";
		BaseDatos.ejecutar(borrar, guardada);
		try {
			TesterActivity actividad = aSugerir();
			int antes = campo(actividad, "ipScore");
			escribir(actividad, R.id.sugerirPregunta, pregunta);
			escribir(actividad, R.id.sugerirRespuesta1, "Bach");
			escribir(actividad, R.id.sugerirRespuesta2, "Vivaldi");
			escribir(actividad, R.id.sugerirRespuesta3, "Mozart");
			escribir(actividad, R.id.nombreUsuario, "Ana");
			((RadioButton) actividad.findViewById(R.id.correcta2)).setChecked(true);
			((Spinner) actividad.findViewById(R.id.selectorCategoria)).setSelection(3);
			avanzar(100);

			// Sin la cuarta respuesta no se envía
			enviar(actividad, R.id.enviar);
			assertEquals("El campo de la cuarta respuesta está vacío", mensajeDelDialogo());
			assertNull(BaseDatos.fila("SELECT * FROM Sugeridas WHERE Pregunta = ?", guardada));
			assertFalse(campo(actividad, "bpLogroSugerir"));

			escribir(actividad, R.id.sugerirRespuesta4, "Verdi");
			enviar(actividad, R.id.enviar);
			assertEquals("Pregunta enviada con éxito", mensajeDelDialogo());
			Map<String, Object> fila = BaseDatos.fila("SELECT * FROM Sugeridas WHERE Pregunta = ?", guardada);
			assertEquals("Vivaldi", fila.get("Respuesta2"));
			assertEquals("Verdi", fila.get("Respuesta4"));
			// The second radio button was checked, so Correcta is 2.
			assertEquals(2, fila.get("Correcta"));
			// Spinner position 3 is zero-based and is stored as category 4. Leaving the spinner at
			// its first entry gives 1, as the next test shows.
			assertEquals(4, fila.get("Categoria"));
			assertTrue(campo(actividad, "bpLogroSugerir"));
			assertEquals(antes + 2000, (int) campo(actividad, "ipScore"));
		} finally {
			BaseDatos.ejecutar(borrar, guardada);
		}
	}

	/**
	 * With bpLogroTestPerfecto and bpLogroTestMalo already set, the first suggestion adds 12000:
	 * the 2000 seen in the previous test plus 10000 for then holding all three. A second
	 * suggestion adds nothing.
	 */
	@Test
	public void elLogroDeSugerirSoloSeDaUnaVezYLosTresEspecialesSuman() throws Exception {
		String primera = "¿Cuántos lados tiene un hexágono regular?";
		String segunda = "¿Cuántas patas tiene una araña adulta?";
		String borrar = "DELETE FROM Sugeridas WHERE Pregunta IN (?, ?)";
		BaseDatos.ejecutar(borrar, primera, segunda);
		try {
			TesterActivity actividad = aSugerir();
			Pruebas.poner(actividad, "bpLogroTestPerfecto", true);
			Pruebas.poner(actividad, "bpLogroTestMalo", true);
			int antes = campo(actividad, "ipScore");
			// Un nombre de menos de tres letras no añade el prefijo
			rellenar(actividad, primera, "Al");
			enviar(actividad, R.id.enviar);
			assertEquals("Pregunta enviada con éxito", mensajeDelDialogo());
			assertEquals(antes + 12000, (int) campo(actividad, "ipScore"));
			// Sin elegir otra, la categoría es la primera del selector: Lógica
			assertEquals(1, BaseDatos.fila("SELECT Categoria FROM Sugeridas WHERE Pregunta = ?", primera).get("Categoria"));

			// Closes the success dialog before the form is filled again.
			Pruebas.pulsarEnDialogo(AlertDialog.BUTTON_POSITIVE);
			rellenar(actividad, segunda, "");
			enviar(actividad, R.id.enviar);
			assertEquals("Pregunta enviada con éxito", mensajeDelDialogo());
			assertNotNull(BaseDatos.fila("SELECT * FROM Sugeridas WHERE Pregunta = ?", segunda));
			// The score is the same as after the first send because the suggestion achievement is
			// paid only once.
			assertEquals(antes + 12000, (int) campo(actividad, "ipScore"));
		} finally {
			BaseDatos.ejecutar(borrar, primera, segunda);
		}
	}

	/**
	 * Without network, both the report and the suggestion show the send-error message, and the
	 * suggestion changes neither bpLogroSugerir nor ipScore.
	 */
	@Test
	public void sinRedElInformeYLaPreguntaDicenQueFallaronYNoDanElLogro() throws Exception {
		// This flag is static and outlives the test, so the finally below must clear it or later
		// tests could not reach the database.
		SinRedEnHiloPrincipal.sinRed = true;
		try {
			TesterActivity actividad = aReportar(AlertDialog.BUTTON_POSITIVE);
			escribir(actividad, R.id.textoInforme, "La respuesta de la pregunta del Teide está mal");
			enviar(actividad, R.id.enviar);
			assertEquals("Se produjo un error en el envío.", mensajeDelDialogo());

			actividad = aSugerir();
			int antes = campo(actividad, "ipScore");
			rellenar(actividad, "¿Cuántos lados tiene un octógono?", "Ana");
			enviar(actividad, R.id.enviar);
			assertEquals("Se produjo un error en el envío.", mensajeDelDialogo());
			assertFalse(campo(actividad, "bpLogroSugerir"));
			assertEquals(antes, (int) campo(actividad, "ipScore"));
		} finally {
			SinRedEnHiloPrincipal.sinRed = false;
		}
	}

	private static TesterActivity aOpciones() {
		TesterActivity actividad = Pruebas.alMenu();
		pulsar(actividad, R.id.opciones);
		return actividad;
	}

	/** Opciones, Reportar error y el botón del diálogo que elige la clase de error. */
	private static TesterActivity aReportar(int boton) {
		TesterActivity actividad = aOpciones();
		pulsar(actividad, R.id.reportarError);
		// Asserts that the kind-choice dialog is showing before its button is pressed, so reaching
		// the wrong screen fails here and not at a later step.
		assertEquals("¿Qué clase de error quieres reportar?", mensajeDelDialogo());
		Pruebas.pulsarEnDialogo(boton);
		return actividad;
	}

	private static TesterActivity aSugerir() {
		TesterActivity actividad = aOpciones();
		pulsar(actividad, R.id.sugerirPreguntaBoton);
		return actividad;
	}

	/**
	 * Fills every field with fixed answers and checks the second one, but leaves the category
	 * spinner untouched, so its first entry is the one used.
	 */
	private static void rellenar(TesterActivity actividad, String pregunta, String nombre) {
		escribir(actividad, R.id.sugerirPregunta, pregunta);
		escribir(actividad, R.id.sugerirRespuesta1, "Cuatro");
		escribir(actividad, R.id.sugerirRespuesta2, "Seis");
		escribir(actividad, R.id.sugerirRespuesta3, "Ocho");
		escribir(actividad, R.id.sugerirRespuesta4, "Diez");
		escribir(actividad, R.id.nombreUsuario, nombre);
		((RadioButton) actividad.findViewById(R.id.correcta2)).setChecked(true);
	}
}
