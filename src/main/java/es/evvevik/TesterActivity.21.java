package es.evvevik;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TesterActivity extends Activity 
{
	private String nombreJugador1, nombreJugador2;
	private int puntuacionJ1, puntuacionJ2, preguntaActualJ1, preguntaActualJ2, turno, estadoPreguntaArriba1, estadoPreguntaArriba2, estadoPreguntaArriba3, estadoPreguntaArriba4, estadoPreguntaArriba5, estadoPreguntaAbajo1, estadoPreguntaAbajo2, estadoPreguntaAbajo3, estadoPreguntaAbajo4, estadoPreguntaAbajo5;
	private boolean acabarVersus, dobleCambio;
	
	private TextView preguntaPara, textoJugador1, textoJugador2, mensajeVersus, mensajeMS;
	private ImageView fondoTextoArriba, fondoTextoAbajo, fondoPreguntasArriba, fondoPreguntasAbajo, preguntaArriba1, preguntaArriba2, preguntaArriba3, preguntaArriba4, preguntaArriba5, preguntaAbajo1, preguntaAbajo2, preguntaAbajo3, preguntaAbajo4, preguntaAbajo5;
	
	public void rondaVersus ()
	{
		// The layout is reloaded on every call, so all view references must be fetched again below
		// before they are used.
		setContentView(R.layout.versusentrerondas);
		
		preguntaPara = (TextView)findViewById(R.id.preguntapara);
		// Concatenating with "" makes a null name show as the text "null" instead of being passed
		// as a null reference.
		textoJugador1 = (TextView)findViewById(R.id.textoarriba); textoJugador1.setText(nombreJugador1+"");
		textoJugador2 = (TextView)findViewById(R.id.textoabajo);	textoJugador2.setText(nombreJugador2+"");
		mensajeVersus = (TextView)findViewById(R.id.mensajeVersus);
		
		fondoTextoArriba = (ImageView)findViewById(R.id.fondotextoarriba);
		fondoTextoAbajo = (ImageView)findViewById(R.id.fondotextoabajo);
		fondoPreguntasArriba = (ImageView)findViewById(R.id.fondopreguntasarriba);
		fondoPreguntasAbajo = (ImageView)findViewById(R.id.fondopreguntasabajo);
		
		preguntaArriba1 = (ImageView)findViewById(R.id.preguntaarriba1);
		preguntaArriba2 = (ImageView)findViewById(R.id.preguntaarriba2);
		preguntaArriba3 = (ImageView)findViewById(R.id.preguntaarriba3);
		preguntaArriba4 = (ImageView)findViewById(R.id.preguntaarriba4);
		preguntaArriba5 = (ImageView)findViewById(R.id.preguntaarriba5);
		preguntaAbajo1 = (ImageView)findViewById(R.id.preguntaabajo1);
		preguntaAbajo2 = (ImageView)findViewById(R.id.preguntaabajo2);
		preguntaAbajo3 = (ImageView)findViewById(R.id.preguntaabajo3);
		preguntaAbajo4 = (ImageView)findViewById(R.id.preguntaabajo4);
		preguntaAbajo5 = (ImageView)findViewById(R.id.preguntaabajo5);
		
		mensajeMS = (TextView)findViewById(R.id.mensajems);
		
		// Normal phase, which runs only while both players are still within the five regular
		// questions. The value 6 set in case 5 sends the next call to the tiebreak branch below.
		if (preguntaActualJ1 <= 5 && preguntaActualJ2 <= 5)
		{
			// Each case N first advances player 1 to question N+1 if it is their turn (marking
			// that slot 13). It then rebuilds the state of slot N from puntuacionJ1. In these
			// slots 11 is a hit and 12 a miss.
			switch (preguntaActualJ1)
			{
				case 0:
					if (turno == 1)
					{
						preguntaActualJ1 = 1;
						estadoPreguntaArriba1 = 13;
						mensajeVersus.setText("Turno de "+nombreJugador1);
					}
					break;
				
				case 1:
					if (turno == 1)
					{
						preguntaActualJ1 = 2;
						estadoPreguntaArriba2 = 13;
						mensajeVersus.setText("Turno de "+nombreJugador1);
					}
					if (puntuacionJ1 > 0) {estadoPreguntaArriba1 = 11;}
					else {estadoPreguntaArriba1 = 12;}
					break;
				
				case 2:
					if (turno == 1)
					{
						preguntaActualJ1 = 3;
						estadoPreguntaArriba3 = 13;
						if (puntuacionJ1 == 2 && puntuacionJ2 == 0 && estadoPreguntaAbajo3 != 10) {mensajeVersus.setText("Si "+nombreJugador1+" acierta, ganará.");}
						else if (puntuacionJ1 == 0 && puntuacionJ2 == 3) {mensajeVersus.setText("Si "+nombreJugador1+" falla, "+nombreJugador2+" ganará.");}
						else {mensajeVersus.setText("Turno de "+nombreJugador1);}
					}
					// The result of question 2 is inferred from the total score and slot 1. For
					// example, a score of 1 with slot 1 = 11 means the only hit was question 1, so
					// slot 2 gets 12.
					switch (puntuacionJ1)
					{
						case 0: estadoPreguntaArriba2=12; break;
						case 1:
							switch (estadoPreguntaArriba1)
							{
								case 11: estadoPreguntaArriba2=12; break;
								default: estadoPreguntaArriba2=11; break;
							} break;
						case 2: estadoPreguntaArriba2=11; break;
					}
					break;
				
				case 3:
					if (turno == 1)
					{
						// Early end before question 4: the lead can no longer be caught with the
						// questions left. The checks on estadoPreguntaAbajo4 != 10 make some
						// conditions depend on that opponent slot holding 10.
						if ((puntuacionJ1 == 3 && puntuacionJ2 == 0) || (puntuacionJ2 == 4 && puntuacionJ1 < 2) || (puntuacionJ2 == 3 && puntuacionJ1 < 1) || (puntuacionJ1 == 3 && puntuacionJ2 < 2 && estadoPreguntaAbajo4 != 10) || (puntuacionJ1 == 2 && puntuacionJ2 < 1 && estadoPreguntaAbajo4 != 10))
						{
							acabarVersus = true;
							mensajeVersus.setText("FIN DEL JUEGO");
						}
						else
						{
							preguntaActualJ1 = 4;
							estadoPreguntaArriba4 = 13;
							// Shows "if they get it right they win" or "if they miss, the other
							// wins" depending on the score gap. The same slot-10 check decides
							// whether a one-point lead counts.
							if ((puntuacionJ1 > puntuacionJ2 && estadoPreguntaAbajo4 != 10) || (puntuacionJ1-puntuacionJ2 > 1)) {mensajeVersus.setText("Si "+nombreJugador1+" acierta, ganará.");}
							else if (puntuacionJ2-puntuacionJ1 > 1) {mensajeVersus.setText("Si "+nombreJugador1+" falla, "+nombreJugador2+" ganará.");}
							else {mensajeVersus.setText("Turno de "+nombreJugador1);}
						}
					}
					// A score of 3 with slots 1–2 both hits means question 3 was a miss, so the
					// slot gets 12. Any other combination means question 3 was a hit and the slot
					// gets 11.
					switch (puntuacionJ1)
					{
						case 0: estadoPreguntaArriba3 = 12; break;
						case 1:
							if (estadoPreguntaArriba1 != 11 && estadoPreguntaArriba2 != 11) {estadoPreguntaArriba3 = 11;}
							else {estadoPreguntaArriba3 = 12;} break;
						case 2:
							if ((estadoPreguntaArriba1 == 11 && estadoPreguntaArriba2 == 11)) {estadoPreguntaArriba3 = 12;}
							else {estadoPreguntaArriba3 = 11;} break;
						case 3: estadoPreguntaArriba3 = 11; break;
					}
					break;
				
				case 4:
					if (turno == 1)
					{
						// Before question 5, the game ends if either player can no longer be
						// caught. The last condition also ends it when player 1 is ahead and the
						// opponent's slot 5 does not hold 10.
						if ((puntuacionJ1 == 4 && puntuacionJ2 < 3) || (puntuacionJ1 == 3 && puntuacionJ2 < 2) || (puntuacionJ1 == 2 && puntuacionJ2 == 0) || (puntuacionJ2 == 5 && puntuacionJ1 < 4) || (puntuacionJ2 == 4 && puntuacionJ1 < 3) || (puntuacionJ2 == 3 && puntuacionJ1 < 2) || (puntuacionJ2 == 2 && puntuacionJ1 < 1) || (puntuacionJ1 > puntuacionJ2 && estadoPreguntaAbajo5 != 10)) {acabarVersus = true; mensajeVersus.setText("FIN DEL JUEGO");}
						else
						{
							preguntaActualJ1 = 5;
							estadoPreguntaArriba5 = 13;
							if ((puntuacionJ1 == puntuacionJ2 && estadoPreguntaAbajo5 != 10) || puntuacionJ1 > puntuacionJ2) {mensajeVersus.setText("Si "+nombreJugador1+" acierta, ganará.");}
							else if (puntuacionJ2 > puntuacionJ1) {mensajeVersus.setText("Si "+nombreJugador1+" falla, "+nombreJugador2+" ganará.");}
							else {mensajeVersus.setText("Turno de "+nombreJugador1);}
						}
					}
					// The rule is the same as in the earlier cases: slot 4 is a miss only when the
					// earlier hits already account for the whole score.
					switch (puntuacionJ1)
					{
						case 0: estadoPreguntaArriba4 = 12; break;
						case 1:
							if ((estadoPreguntaArriba1 != 11 && estadoPreguntaArriba2 != 11 && estadoPreguntaArriba3 != 11)) {estadoPreguntaArriba4 = 11;}
							else {estadoPreguntaArriba4 = 12;} break;
						case 2:
							// A score of 2: if any pair of earlier slots already holds both hits,
							// question 4 must have been a miss.
							if ((estadoPreguntaArriba1 == 11 && estadoPreguntaArriba2 == 11) ||
								(estadoPreguntaArriba1 == 11 && estadoPreguntaArriba3 == 11) ||
								(estadoPreguntaArriba2 == 11 && estadoPreguntaArriba3 == 11)) {estadoPreguntaArriba4 = 12;}
							else {estadoPreguntaArriba4 = 11;} break;
						case 3:
							if ((estadoPreguntaArriba1 == 11 && estadoPreguntaArriba2 == 11 && estadoPreguntaArriba3 == 11)) {estadoPreguntaArriba4 = 12;}
							else {estadoPreguntaArriba4 = 11;} break;
						case 4: estadoPreguntaArriba4 = 11; break;
					}
					break;
					
				case 5:
					if (turno == 1)
					{	
						// After question 5, a tie sets question 6, which sends the game into the
						// tiebreak below. Any other score ends the game.
						if (puntuacionJ1 == puntuacionJ2) {preguntaActualJ1 = 6;}
						else {acabarVersus = true; mensajeVersus.setText("FIN DEL JUEGO");}
					}
					// Slot 5 is deduced the same way. For example, a score of 3 with hits in slots
					// 1, 3 and 4 means question 5 was a miss and the slot gets 12.
					switch (puntuacionJ1)
					{
						case 0: estadoPreguntaArriba5 = 12; break;
						case 1:
							if ((estadoPreguntaArriba1 != 11 && estadoPreguntaArriba2 != 11 && estadoPreguntaArriba3 != 11 && estadoPreguntaArriba4 != 11)) {estadoPreguntaArriba5 = 11;}
							else {estadoPreguntaArriba5 = 12;} break;
						case 2:
							if ((estadoPreguntaArriba1 == 11 && estadoPreguntaArriba2 == 11) ||
								(estadoPreguntaArriba1 == 11 && estadoPreguntaArriba3 == 11) ||
								(estadoPreguntaArriba1 == 11 && estadoPreguntaArriba4 == 11) ||
								(estadoPreguntaArriba2 == 11 && estadoPreguntaArriba3 == 11) ||
								(estadoPreguntaArriba2 == 11 && estadoPreguntaArriba4 == 11) ||
								(estadoPreguntaArriba3 == 11 && estadoPreguntaArriba4 == 11)) {estadoPreguntaArriba5 = 12;}
							else {estadoPreguntaArriba5 = 11;} break;
						case 3:
							if ((estadoPreguntaArriba1 == 11 && estadoPreguntaArriba2 == 11 && estadoPreguntaArriba3 == 11) ||
								(estadoPreguntaArriba1 == 11 && estadoPreguntaArriba2 == 11 && estadoPreguntaArriba4 == 11) ||
								(estadoPreguntaArriba1 == 11 && estadoPreguntaArriba3 == 11 && estadoPreguntaArriba4 == 11) ||
								(estadoPreguntaArriba2 == 11 && estadoPreguntaArriba3 == 11 && estadoPreguntaArriba4 == 11)) {estadoPreguntaArriba5 = 12;}
							else {estadoPreguntaArriba5 = 11;} break;
						case 4:
							if ((estadoPreguntaArriba1 == 11 && estadoPreguntaArriba2 == 11 && estadoPreguntaArriba3 == 11 && estadoPreguntaArriba4 == 11)) {estadoPreguntaArriba5 = 12;}
							else {estadoPreguntaArriba5 = 11;} break;
						case 5: estadoPreguntaArriba5 = 11; break;
					}
					break;
			}
			
			// This mirrors the player 1 block, with the bottom row, turno == 2 and puntuacionJ2.
			// It runs after player 1's block in the same call, so both rows are refreshed on every
			// call.
			switch (preguntaActualJ2)
			{
				case 0:
					if (turno == 2)
					{
						preguntaActualJ2 = 1;
						estadoPreguntaAbajo1 = 13;
						mensajeVersus.setText("Turno de "+nombreJugador2);
					}
					break;
				
				case 1:
					if (turno == 2)
					{
						preguntaActualJ2 = 2;
						estadoPreguntaAbajo2 = 13;
						mensajeVersus.setText("Turno de "+nombreJugador2);
					}
					if (puntuacionJ2 > 0) {estadoPreguntaAbajo1 = 11;}
					else {estadoPreguntaAbajo1 = 12;}
					break;
				
				case 2:
					if (turno == 2)
					{
						preguntaActualJ2 = 3;
						estadoPreguntaAbajo3 = 13;
						// Unlike the player 1 version, the "if they miss" message here also
						// requires the opponent's slot 3 not to hold 10.
						if (puntuacionJ2 == 2 && puntuacionJ1 == 0 && estadoPreguntaArriba3 != 10) {mensajeVersus.setText("Si "+nombreJugador2+" acierta, ganará.");}
						else if (puntuacionJ2 == 0 && puntuacionJ1 == 3 && estadoPreguntaArriba3 != 10) {mensajeVersus.setText("Si "+nombreJugador2+" falla, "+nombreJugador1+" ganará.");}
						else {mensajeVersus.setText("Turno de "+nombreJugador2);}
					}
					switch (puntuacionJ2)
					{
						case 0: estadoPreguntaAbajo2 = 12; break;
						case 1:
							switch (estadoPreguntaAbajo1)
							{
								case 11: estadoPreguntaAbajo2 = 12; break;
								default: estadoPreguntaAbajo2 = 11; break;
							} break;
						case 2: estadoPreguntaAbajo2 = 11; break;
					}
					break;
					
				case 3:
					if (turno == 2)
					{
						// Early end before question 4 for player 2. This mirrors the player 1
						// conditions with the roles swapped.
						if ((puntuacionJ2 == 3 && puntuacionJ1 == 0) || (puntuacionJ1 == 4 && puntuacionJ2 < 2) || (puntuacionJ1 == 3 && puntuacionJ2 < 1) || (puntuacionJ2 == 3 && puntuacionJ1 < 2 && estadoPreguntaArriba4 != 10) || (puntuacionJ2 == 2 && puntuacionJ1 < 1 && estadoPreguntaArriba4 != 10))
						{
							acabarVersus = true;
							mensajeVersus.setText("FIN DEL JUEGO");
						}
						else
						{
							preguntaActualJ2 = 4;
							estadoPreguntaAbajo4 = 13;
							if ((puntuacionJ2 > puntuacionJ1 && estadoPreguntaArriba4 != 10) || (puntuacionJ2-puntuacionJ1 > 1)) {mensajeVersus.setText("Si "+nombreJugador2+" acierta, ganará.");}
							else if (puntuacionJ1-puntuacionJ2 > 1) {mensajeVersus.setText("Si "+nombreJugador2+" falla, "+nombreJugador1+" ganará.");}
							else {mensajeVersus.setText("Turno de "+nombreJugador2);}
						}
					}
					switch (puntuacionJ2)
					{
						case 0: estadoPreguntaAbajo3 = 12; break;
						case 1:
							if (estadoPreguntaAbajo1 != 11 && estadoPreguntaAbajo2 != 11) {estadoPreguntaAbajo3 = 11;}
							else {estadoPreguntaAbajo3 = 12;} break;
						case 2:
							if ((estadoPreguntaAbajo1 == 11 && estadoPreguntaAbajo2 == 11)) {estadoPreguntaAbajo3 = 12;}
							else {estadoPreguntaAbajo3 = 11;} break;
						case 3: estadoPreguntaAbajo3 = 11; break;
					}
					break;
					
				case 4:
					if (turno == 2)
					{
						// Early end before question 5 for player 2. The last condition checks the
						// top row's slot 5 against 10.
						if ((puntuacionJ2 == 4 && puntuacionJ1 < 3) || (puntuacionJ2 == 3 && puntuacionJ1 < 2) || (puntuacionJ2 == 2 && puntuacionJ1 == 0) || (puntuacionJ1 == 5 && puntuacionJ2 < 4) || (puntuacionJ1 == 4 && puntuacionJ2 < 3) || (puntuacionJ1 == 3 && puntuacionJ2 < 2) || (puntuacionJ1 == 2 && puntuacionJ2 < 1) || (puntuacionJ2 > puntuacionJ1 && estadoPreguntaArriba5 != 10)) {acabarVersus = true; mensajeVersus.setText("FIN DEL JUEGO");}
						else
						{
							preguntaActualJ2 = 5;
							estadoPreguntaAbajo5 = 13;
							if ((puntuacionJ2 == puntuacionJ1 && estadoPreguntaArriba5 != 10) || puntuacionJ2 > puntuacionJ1) {mensajeVersus.setText("Si "+nombreJugador2+" acierta, ganará.");}
							else if (puntuacionJ1 > puntuacionJ2) {mensajeVersus.setText("Si "+nombreJugador2+" falla, "+nombreJugador1+" ganará.");}
							else {mensajeVersus.setText("Turno de "+nombreJugador2);}
						}
					}
					switch (puntuacionJ2)
					{
						case 0: estadoPreguntaAbajo4 = 12; break;
						case 1:
							if ((estadoPreguntaAbajo1 != 11 && estadoPreguntaAbajo2 != 11 && estadoPreguntaAbajo3 != 11)) {estadoPreguntaAbajo4 = 11;}
							else {estadoPreguntaAbajo4 = 12;} break;
						case 2:
							if ((estadoPreguntaAbajo1 == 11 && estadoPreguntaAbajo2 == 11) ||
								(estadoPreguntaAbajo1 == 11 && estadoPreguntaAbajo3 == 11) ||
								(estadoPreguntaAbajo2 == 11 && estadoPreguntaAbajo3 == 11)) {estadoPreguntaAbajo4 = 12;}
							else {estadoPreguntaAbajo4 = 11;} break;
						case 3:
							if ((estadoPreguntaAbajo1 == 11 && estadoPreguntaAbajo2 == 11 && estadoPreguntaAbajo3 == 11)) {estadoPreguntaAbajo4 = 12;}
							else {estadoPreguntaAbajo4 = 11;} break;
						case 4: estadoPreguntaAbajo4 = 11; break;
					}
					break;
					
				case 5:
					if (turno == 2)
					{	
						// A tie after question 5 sends player 2 to question 6 and the tiebreak.
						// Any other score ends the game.
						if (puntuacionJ2 == puntuacionJ1) {preguntaActualJ2 = 6;}
						else {acabarVersus = true; mensajeVersus.setText("FIN DEL JUEGO");}
					}
					switch (puntuacionJ2)
					{
						case 0: estadoPreguntaAbajo5 = 12; break;
						case 1:
							if ((estadoPreguntaAbajo1 != 11 && estadoPreguntaAbajo2 != 11 && estadoPreguntaAbajo3 != 11 && estadoPreguntaAbajo4 != 11)) {estadoPreguntaAbajo5 = 11;}
							else {estadoPreguntaAbajo5 = 12;} break;
						case 2:
							if ((estadoPreguntaAbajo1 == 11 && estadoPreguntaAbajo2 == 11) ||
								(estadoPreguntaAbajo1 == 11 && estadoPreguntaAbajo3 == 11) ||
								(estadoPreguntaAbajo1 == 11 && estadoPreguntaAbajo4 == 11) ||
								(estadoPreguntaAbajo2 == 11 && estadoPreguntaAbajo3 == 11) ||
								(estadoPreguntaAbajo2 == 11 && estadoPreguntaAbajo4 == 11) ||
								(estadoPreguntaAbajo3 == 11 && estadoPreguntaAbajo4 == 11)) {estadoPreguntaAbajo5 = 12;}
							else {estadoPreguntaAbajo5 = 11;} break;
						case 3:
							if ((estadoPreguntaAbajo1 == 11 && estadoPreguntaAbajo2 == 11 && estadoPreguntaAbajo3 == 11) ||
								(estadoPreguntaAbajo1 == 11 && estadoPreguntaAbajo2 == 11 && estadoPreguntaAbajo4 == 11) ||
								(estadoPreguntaAbajo1 == 11 && estadoPreguntaAbajo3 == 11 && estadoPreguntaAbajo4 == 11) ||
								(estadoPreguntaAbajo2 == 11 && estadoPreguntaAbajo3 == 11 && estadoPreguntaAbajo4 == 11)) {estadoPreguntaAbajo5 = 12;}
							else {estadoPreguntaAbajo5 = 11;} break;
						case 4:
							if ((estadoPreguntaAbajo1 == 11 && estadoPreguntaAbajo2 == 11 && estadoPreguntaAbajo3 == 11 && estadoPreguntaAbajo4 == 11)) {estadoPreguntaAbajo5 = 12;}
							else {estadoPreguntaAbajo5 = 11;} break;
						case 5: estadoPreguntaAbajo5 = 11; break;
					}
					break;
			}
		}
		
		// Runs once any player has passed question 5, i.e. after the 5-question round. Tied scores
		// start a tiebreak; otherwise the game ends. dobleCambio makes sure the history shift
		// below happens only once per tiebreak step.
		if ((preguntaActualJ1 > 5 || preguntaActualJ2 > 5) && !dobleCambio) // Entra si ya se han respondido las 5 preguntas
		{
			if (puntuacionJ1 == puntuacionJ2) // Si están empatados, una nueva pregunta
			{
				dobleCambio = true; // Para que pueda no cambiar el estado dos veces
				
				// Tiebreak: each player's five slots shift one place left so slot 5 can show the
				// new question. The shift is applied to both rows so they stay aligned.
				estadoPreguntaArriba1 = estadoPreguntaArriba2;
				estadoPreguntaArriba2 = estadoPreguntaArriba3;
				estadoPreguntaArriba3 = estadoPreguntaArriba4;
				estadoPreguntaArriba4 = estadoPreguntaArriba5;
				// Only the player whose turn it is advances. Their new slot 5 gets 23 and the
				// other player's gets 20. Both values are used only here.
				if (turno == 1) {preguntaActualJ1++; estadoPreguntaArriba5 = 23;}
				else {estadoPreguntaArriba5 = 20;}
				
				estadoPreguntaAbajo1 = estadoPreguntaAbajo2;
				estadoPreguntaAbajo2 = estadoPreguntaAbajo3;
				estadoPreguntaAbajo3 = estadoPreguntaAbajo4;
				estadoPreguntaAbajo4 = estadoPreguntaAbajo5;
				if (turno == 2) {preguntaActualJ2++; estadoPreguntaAbajo5 = 23;}	
				else {estadoPreguntaAbajo5 = 20;}
			}
			
			else {acabarVersus = true; mensajeVersus.setVisibility(View.VISIBLE); mensajeVersus.setText("FIN DEL JUEGO");}
		}
		
		else if ((preguntaActualJ1 > 5 || preguntaActualJ2 > 5) && dobleCambio)
		{
			// Second call in the same tiebreak step: the history is not shifted again. Only the
			// player whose turn it is advances and marks slot 5 as 23.
			dobleCambio = false;
			if (turno == 1) {preguntaActualJ1++; estadoPreguntaArriba5 = 23;}
			else {preguntaActualJ2++; estadoPreguntaAbajo5 = 23;}
		}
		
		// This runs on every path, including after game over, so the screen always reflects the
		// updated states and messages.
		construirRondaVersus();
	}
}
