/*
 * Starts the activity with native graphics so that drawing produces real pixels. It checks that
 * the title screen shows both loading views, that it hands over to the menu, and that the menu's
 * tip text later changes. It also checks that the question bank loaded by the menu splits into
 * rows of seven fields with valid answer and category numbers.
 */
package es.evvevik;

import static es.evvevik.Pruebas.avanzar;
import static es.evvevik.Pruebas.campo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * El arranque: la pantalla de título pasa sola al menú, que se guarda como imagen en
 * target/menu.png (es la orden de arranque del README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InicioTest {

	@Test
	public void elTituloPasaAlMenuYElConsejoCambia() throws Exception {
		TesterActivity actividad = Pruebas.arrancar().get();
		assertEquals(View.VISIBLE, actividad.findViewById(R.id.cargandoInicio1).getVisibility());
		assertEquals(View.VISIBLE, actividad.findViewById(R.id.cargandoInicio2).getVisibility());

		// 3800 ms carries the clock past the title screen, so the menu and its first tip are
		// showing.
		avanzar(3800);
		TextView consejo = actividad.findViewById(R.id.consejo);
		String primero = consejo.getText().toString();
		assertTrue(primero, primero.contains("Revisar datos"));
		guardarImagen(actividad.getWindow().getDecorView(), new File("target/menu.png"));

		// 6200 ms more must bring a different tip.
		avanzar(6200);
		assertNotEquals(primero, consejo.getText().toString());
	}

	@Test
	public void elMenuPartioElBancoEnFilasDeSieteCampos() {
		TesterActivity actividad = Pruebas.alMenu();
		String[][] preguntas = campo(actividad, "arrayPreguntas");
		// The bank size is fixed here, so any change to the bank data has to update this count.
		assertEquals(2246, preguntas.length);
		for (String[] fila : preguntas) {
			// The row joined with ¬ is the failure message, so a bad row can be located.
			assertEquals(String.join("¬", fila), 7, fila.length);
			// Field 5 is the correct answer and field 6 the category. parseInt throws on a field
			// that is not a number, which also fails the test.
			int correcta = Integer.parseInt(fila[5]);
			int categoria = Integer.parseInt(fila[6]);
			assertTrue(String.join("¬", fila), correcta >= 1 && correcta <= 4);
			assertTrue(String.join("¬", fila), categoria >= 1 && categoria <= 10);
		}
	}

	private static void guardarImagen(View vista, File destino) throws Exception {
		// Uses the decor view's current size, so the view must already be laid out, because
		// createBitmap throws on a width or height of zero.
		Bitmap imagen = Bitmap.createBitmap(vista.getWidth(), vista.getHeight(), Bitmap.Config.ARGB_8888);
		vista.draw(new Canvas(imagen));
		// Creates the target folder if it is missing, or opening the stream would fail.
		destino.getParentFile().mkdirs();
		try (FileOutputStream salida = new FileOutputStream(destino)) {
			// PNG is lossless, so the quality argument has no effect.
			imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
		}
	}
}
