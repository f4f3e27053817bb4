package es.evvevik;

import static es.evvevik.JuegoNormalTest.fondo;
import static es.evvevik.Pruebas.preferencias;
import static es.evvevik.JuegoNormalTest.tocar;
import static es.evvevik.Pruebas.avanzar;
import static es.evvevik.Pruebas.campo;
import static es.evvevik.Pruebas.esperarRespuestas;
import static es.evvevik.Pruebas.opcionCorrecta;
import static es.evvevik.Pruebas.opcionIncorrecta;
import static es.evvevik.Pruebas.pulsar;
import static es.evvevik.Pruebas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** La partida infinita: sigue mientras se acierta y guarda el récord. */
@RunWith(RobolectricTestRunner.class)
public class JuegoInfinitoTest {

	@Test
	public void sigueHastaElPrimerFalloYGuardaElRecord() {
		// A stored record of 2 means three hits beat it.
		preferencias().edit().putInt("RecordInfinito", 2).commit();
		TesterActivity actividad = Pruebas.alMenu();
		pulsar(actividad, R.id.inicio);
		assertEquals("2", texto(actividad, R.id.record));
		pulsar(actividad, R.id.botoninfinito);

		for (int k = 1; k <= 3; k++) {
			esperarRespuestas();
			assertEquals("" + k, texto(actividad, R.id.numeroPreguntaInfinito));
			tocar(opcionCorrecta(actividad));
			// 2600 ms after an answer the next question appears.
			avanzar(2600);
		}
		// 4ª pregunta: el récord en pantalla ya va por 3; el fallo acaba la partida
		esperarRespuestas();
		assertEquals("4", texto(actividad, R.id.numeroPreguntaInfinito));
		// During play the record field already shows the current run of 3.
		assertEquals("3", texto(actividad, R.id.recordInfinito));
		TextView correcta = opcionCorrecta(actividad);
		TextView mala = opcionIncorrecta(actividad);
		tocar(mala);
		assertEquals(R.drawable.botonincorrecto, fondo(mala));
		assertEquals(R.drawable.botonmenuoff, fondo(correcta));
		avanzar(2600);

		// Pantalla final: 3 aciertos, el récord de antes y el aviso
		assertFalse(actividad.findViewById(R.id.volverajugar).isEnabled());
		avanzar(4100);
		assertEquals("3", texto(actividad, R.id.aciertos));
		// The end screen shows the record from before this game, with the new-record notice beside
		// it.
		assertEquals("2", texto(actividad, R.id.record).trim());
		assertEquals("¡Es un nuevo récord!", texto(actividad, R.id.textorecord));
		assertEquals(3, preferencias().getInt("RecordInfinito", 0));

		// Volver a jugar: otra partida, que falla a la primera y no bate el récord
		tocar(actividad.findViewById(R.id.volverajugar));
		esperarRespuestas();
		assertEquals("1", texto(actividad, R.id.numeroPreguntaInfinito));
		assertEquals("3", texto(actividad, R.id.recordInfinito));
		tocar(opcionIncorrecta(actividad));
		// Wait after the wrong answer plus the end-screen wait.
		avanzar(2600 + 4100);
		assertEquals("0", texto(actividad, R.id.aciertos));
		assertEquals("3", texto(actividad, R.id.record).trim());
		assertNotEquals("¡Es un nuevo récord!", texto(actividad, R.id.textorecord));

		// Un toque fuera del botón vuelve al selector de modo
		tocar(actividad.findViewById(R.id.fondoFin));
		avanzar(300);
		assertNotNull(actividad.findViewById(R.id.botoninfinito));
		assertEquals("3", texto(actividad, R.id.record));
		// Both games count as infinite-mode games.
		assertEquals("2", texto(actividad, R.id.partidasJugadasInfinitas));
		assertEquals(3, preferencias().getInt("RecordInfinito", 0));
	}

	@Test
	public void elegirCategoriaJuegaSoloPreguntasDeEsaCategoria() throws Exception {
		TesterActivity actividad = Pruebas.alMenu();
		// Nada llama a elegirCategoria(); se abre a mano
		actividad.elegirCategoria();
		pulsar(actividad, R.id.geografiainfinita);
		String[][] banco = campo(actividad, "arrayPreguntas");
		for (int k = 0; k < 3; k++) {
			esperarRespuestas();
			String pregunta = texto(actividad, R.id.textoPregunta);
			boolean hallada = false;
			for (String[] fila : banco) {
				if (fila[0].equals(pregunta)) {
					// Category 9 is geography, which matches the geografia background.
					assertEquals(pregunta, 9, Integer.parseInt(fila[6]));
					hallada = true;
				}
			}
			assertTrue(pregunta, hallada);
			assertEquals(R.drawable.geografia, fondo(actividad.findViewById(R.id.fondo)));
			tocar(opcionCorrecta(actividad));
			avanzar(2600);
		}

		// Con toda la categoría ya jugada, sus preguntas vuelven a salir
		assertEquals(9, Pruebas.rellenarConLaCategoriaJugada(actividad, 9, actividad::rellenarArrayInfinito, "elArrayInfinito"));
	}
}
