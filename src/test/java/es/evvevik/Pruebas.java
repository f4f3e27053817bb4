package es.evvevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Lo que comparten los tests: arrancar la actividad, mover el reloj, pulsar vistas y leer el
 * estado interno de TesterActivity.
 */
final class Pruebas {

	private Pruebas() {
	}

	static ActivityController<TesterActivity> arrancar() {
		// setup() runs create, start and resume, so the layout is already in place.
		return Robolectric.buildActivity(TesterActivity.class).setup();
	}

	/** Arranca la actividad y deja pasar la pantalla de título hasta el menú. */
	static TesterActivity alMenu() {
		TesterActivity actividad = arrancar().get();
		avanzar(3800);
		return actividad;
	}

	static void avanzar(long milisegundos) {
		// Robolectric's main looper only runs queued tasks when the clock is moved. This runs
		// every task due within the given time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
	}

	/** Pulsa la vista y deja correr el retardo del botón. */
	static void pulsar(Activity actividad, int id) {
		View vista = actividad.findViewById(id);
		if (vista == null)
			throw new AssertionError("No está en pantalla la vista " + actividad.getResources().getResourceEntryName(id));
		vista.performClick();
		// 300 ms covers the delay the buttons wait before acting.
		avanzar(300);
	}

	/**
	 * Pulsa un botón de envío, deja pasar la espera del diálogo de carga y espera al envío, que va
	 * por otro hilo.
	 */
	static void enviar(Activity actividad, int id) {
		// The threads are noted before the click, so only the ones the click starts are joined.
		Set<Thread> antes = Thread.getAllStackTraces().keySet();
		pulsar(actividad, id);
		avanzar(500);
		esperarHilosNuevos(antes);
	}

	/**
	 * Espera a los hilos de la aplicación (new Thread, de nombre Thread-n) que no estaban en antes
	 * y deja correr lo que devuelven al principal.
	 */
	private static void esperarHilosNuevos(Set<Thread> antes) {
		for (Thread hilo : Thread.getAllStackTraces().keySet())
			if (!antes.contains(hilo) && hilo.getName().startsWith("Thread-")) {
				try {
					// Each join is bounded at 20 s. A thread still running after that is left
					// behind, and the checks that follow see its work unfinished.
					hilo.join(20000);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		// Runs what the joined threads posted back to the main looper, such as closing dialogs and
		// showing results.
		avanzar(0);
	}

	static void escribir(Activity actividad, int id, String texto) {
		((EditText) actividad.findViewById(id)).setText(texto);
	}

	/** Las preferencias en que el juego guarda el progreso. */
	static SharedPreferences preferencias() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("TesterPreferencias", 0);
	}

	static String texto(Activity actividad, int id) {
		return ((TextView) actividad.findViewById(id)).getText().toString();
	}

	static String mensajeDelDialogo() {
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		return dialogo == null ? null : shadowOf(dialogo).getMessage().toString();
	}

	static void pulsarEnDialogo(int boton) {
		Set<Thread> antes = Thread.getAllStackTraces().keySet();
		ShadowAlertDialog.getLatestAlertDialog().getButton(boton).performClick();
		avanzar(300);
		esperarHilosNuevos(antes);
	}

	@SuppressWarnings("unchecked")
	static <T> T campo(Object objeto, String nombre) {
		try {
			// The field is always looked up on TesterActivity, so objeto must be one. An unknown
			// name becomes an AssertionError.
			Field f = TesterActivity.class.getDeclaredField(nombre);
			f.setAccessible(true);
			return (T) f.get(objeto);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void poner(Object objeto, String nombre, Object valor) {
		try {
			Field f = TesterActivity.class.getDeclaredField(nombre);
			f.setAccessible(true);
			f.set(objeto, valor);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** La vista de respuesta que lleva la correcta de la pregunta en pantalla. */
	static TextView opcionCorrecta(TesterActivity actividad) {
		int correcta = campo(actividad, "respuestaCorrecta");
		return campo(actividad, "opcion" + correcta);
	}

	static TextView opcionIncorrecta(TesterActivity actividad) {
		int correcta = campo(actividad, "respuestaCorrecta");
		// Options are numbered 1 to 4. correcta % 4 + 1 is always a different one: 4 gives 1, 2
		// gives 3.
		return campo(actividad, "opcion" + (correcta % 4 + 1));
	}

	/** Espera a que la pregunta se muestre entera y sus respuestas se puedan pulsar. */
	static void esperarRespuestas() {
		avanzar(4300);
	}

	/**
	 * Deja en el historial todas las preguntas de la categoría, como tras jugarlas todas, y pide
	 * otra de esa categoría con el relleno dado. Falla si el relleno no acaba; si no, devuelve la
	 * categoría de la pregunta elegida.
	 */
	static int rellenarConLaCategoriaJugada(TesterActivity actividad, int categoria, Runnable relleno,
			String elegida) throws InterruptedException {
		String[][] banco = campo(actividad, "arrayPreguntas");
		int[] historial = campo(actividad, "arrayDePreguntas");
		int n = 0;
		// Column 6 holds the category. History is filled from index 0 with every row of that
		// category, and later entries keep their values.
		for (int r = 0; r < banco.length; r++)
			if (Integer.parseInt(banco[r][6]) == categoria)
				historial[n++] = r;
		Thread hilo = new Thread(relleno);
		// Daemon so that a relleno that never ends does not keep the test JVM alive after the 10 s
		// join gives up.
		hilo.setDaemon(true);
		hilo.start();
		hilo.join(10000);
		if (hilo.isAlive())
			throw new AssertionError("El relleno no acaba con la categoría " + categoria + " ya jugada");
		String[] pregunta = campo(actividad, elegida);
		return Integer.parseInt(pregunta[6]);
	}

	/** Convierte System.exit en una excepción, para que salir() no acabe con la JVM de los tests. */
	static void impedirSalida() {
		// checkPermission is empty so that every other permission check, including
		// permitirSalida's removal of the manager, still passes.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int estado) {
				// The exception comes out of System.exit and back up through performClick or the
				// looper, into the test that expects it.
				throw new SalidaImpedida();
			}

			@Override
			public void checkPermission(java.security.Permission permiso) {
			}
		});
	}

	static void permitirSalida() {
		System.setSecurityManager(null);
	}

	static final class SalidaImpedida extends SecurityException {
		SalidaImpedida() {
			super("System.exit");
		}
	}
}
