package es.evvevik;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.ads.AdView;

public class TesterActivity extends Activity {	
	
	private AdView adView;
	
	private CountDownTimer aparecePregunta1;
	
	private CountDownTimer aparecePregunta2;
	
	private CountDownTimer aparecePregunta1Infinito;
	
	private CountDownTimer aparecePregunta2Infinito;
	
	private CountDownTimer esperaInfinito;
	
	private CountDownTimer esperaAcabarInfinito;
	
	private CountDownTimer esperaVersus;
	
	private String[] elArray;
	
	private String[] elArrayInfinito;
	
	private ImageView next;
	
	private TextView pregunta;
	
	private TextView recordInfinito;
	
	private TextView numeroPreguntaInfinito;
	
	private TextView porcentajeLogica;
	
	private TextView opcion1;
	
	private TextView opcion2;
	
	private TextView opcion3;
	
	private TextView opcion4;
	
	private TextView siguiente;
	
	private TextView tiempo;
	
	private int numPregunta;
	
	private int preguntaActual;
	
	private int aciertosPartidaInfinita;
	
	private int ipRecordInfinito;

	private int respuestaEscogida;
	
	private int respuestaCorrecta;
	
	private int tiempoAparicion;
	
	
	private boolean bpBotonSiguiente;
	
	
	
	private boolean bpCategorias;
	
	private int bucleDeRelleno;
	
	private int turno;
	
	
	private int preguntaActualJ1;
	
	private int preguntaActualJ2;
	
	private int estadoPreguntaArriba5;
	
	private int estadoPreguntaAbajo5;
	
	private int puntuacionJ1;
	
	private int puntuacionJ2;
		
	/**
	 * Scores the endless-mode answer. A correct answer counts a hit, moves to the next question
	 * and starts esperaInfinito; any other outcome, including no choice at all, shows the right
	 * option and starts esperaAcabarInfinito.
	 */
	public void siguienteInfinito () {
		
		
		// Timers are cancelled first so a running countdown cannot fire while the answer is being
		// scored.
		cancelarRelojes();
		
		// The options are disabled before scoring so a second tap cannot change respuestaEscogida
		// or score the same question twice.
		opcion1.setEnabled(false);
		opcion2.setEnabled(false);
		opcion3.setEnabled(false);
		opcion4.setEnabled(false);
		if ( bpBotonSiguiente ) {
			next.setEnabled(false);
		}
		
		if ( respuestaEscogida == 1 ) {
			if ( respuestaCorrecta == 1 ) {
				aciertosPartidaInfinita += 1;
				opcion1.setBackgroundResource(R.drawable.botoncorrecto);
				preguntaActual += 1;
				esperaInfinito.start();
			}
			else {
				opcion1.setBackgroundResource(R.drawable.botonincorrecto);
				marcarCorrecta();
				esperaAcabarInfinito.start();
			}
		} else {
			if ( respuestaEscogida == 2 ) {
				if ( respuestaCorrecta == 2 ) {
					aciertosPartidaInfinita += 1;
					opcion2.setBackgroundResource(R.drawable.botoncorrecto);
					preguntaActual += 1;
					esperaInfinito.start();
				}
				else {
					opcion2.setBackgroundResource(R.drawable.botonincorrecto);
					marcarCorrecta();
					esperaAcabarInfinito.start();
				}
			} else {
				if ( respuestaEscogida == 3 ) {
					if ( respuestaCorrecta == 3 ) {
						aciertosPartidaInfinita += 1;
						opcion3.setBackgroundResource(R.drawable.botoncorrecto);
						preguntaActual += 1;
						esperaInfinito.start();
					}
					else {
						opcion3.setBackgroundResource(R.drawable.botonincorrecto);
						marcarCorrecta();
						esperaAcabarInfinito.start();
					}
				} else {
					if ( respuestaEscogida == 4 ) {
						if ( respuestaCorrecta == 4 ) {
							aciertosPartidaInfinita += 1;
							opcion4.setBackgroundResource(R.drawable.botoncorrecto);
							preguntaActual += 1;
							esperaInfinito.start();
						}
						else {
							opcion4.setBackgroundResource(R.drawable.botonincorrecto);
							marcarCorrecta();
							esperaAcabarInfinito.start();
						}
					} else {
						marcarCorrecta();
						esperaAcabarInfinito.start();
					}
				}
			}
		}

		
	}

	/**
	 * Scores the versus-mode answer for the player whose turn it is, then passes the turn to the
	 * other player. Every branch ends by starting esperaVersus, whether the answer was right,
	 * wrong or missing.
	 */
	public void siguienteVersus () {
		
		
		cancelarRelojes();
		
		opcion1.setEnabled(false);
		opcion2.setEnabled(false);
		opcion3.setEnabled(false);
		opcion4.setEnabled(false);
		if ( bpBotonSiguiente ) {
			next.setEnabled(false);
		}
		
		if ( respuestaEscogida == 1 ) {
			if ( respuestaCorrecta == 1 ) {
				if ( turno == 1 ) {

					puntuacionJ1 += 1;
					// Past a player's fifth question, 21 records a correct answer and 22 a wrong
					// one; up to the fifth question these states are left unchanged.
					if ( preguntaActualJ1 > 5 ) {
						estadoPreguntaArriba5 = 21;
					}
					// The turn flips between 1 and 2 on every answer, so the two players always
					// alternate.
					turno = 2;					
				} else {

					puntuacionJ2 += 1;
					if ( preguntaActualJ2 > 5 ) {
						estadoPreguntaAbajo5 = 21;
					}
					turno = 1;
				}
				opcion1.setBackgroundResource(R.drawable.botoncorrecto);
				esperaVersus.start();
			}
			else {
				if ( turno == 1 ) {
					if ( preguntaActualJ1 > 5 ) {
						estadoPreguntaArriba5 = 22;
					}
					turno = 2;
				} else {
					if ( preguntaActualJ2 > 5 ) {
						estadoPreguntaAbajo5 = 22;
					}
					turno = 1;
				}
				opcion1.setBackgroundResource(R.drawable.botonincorrecto);
				marcarCorrecta();
				esperaVersus.start();
			}
		} else {
			if ( respuestaEscogida == 2 ) {
				if ( respuestaCorrecta == 2 ) {
					if ( turno == 1 ) {

						puntuacionJ1 += 1;
						if ( preguntaActualJ1 > 5 ) {
							estadoPreguntaArriba5 = 21;
						}
						turno = 2;						
					} else {
						
						puntuacionJ2 += 1;
						if ( preguntaActualJ2 > 5 ) {
							estadoPreguntaAbajo5 = 21;
						}
						turno = 1;
					}
					opcion2.setBackgroundResource(R.drawable.botoncorrecto);
					esperaVersus.start();
				}
				else {
					if ( turno == 1 ) {
						if ( preguntaActualJ1 > 5 ) {
							estadoPreguntaArriba5 = 22;
						}
						turno = 2;
					} else {
						if ( preguntaActualJ2 > 5 ) {
							estadoPreguntaAbajo5 = 22;
						}
						turno = 1;
					}
					opcion2.setBackgroundResource(R.drawable.botonincorrecto);
					marcarCorrecta();
					esperaVersus.start();
				}
			} else {
				if ( respuestaEscogida == 3 ) {
					if ( respuestaCorrecta == 3 ) {
						if ( turno == 1 ) {

							puntuacionJ1 += 1;
							if ( preguntaActualJ1 > 5 ) {
								estadoPreguntaArriba5 = 21;
							}
							turno = 2;
		
						} else {

							puntuacionJ2 += 1;
							if ( preguntaActualJ2 > 5 ) {
								estadoPreguntaAbajo5 = 21;
							}
							turno = 1;
						}
						opcion3.setBackgroundResource(R.drawable.botoncorrecto);
						esperaVersus.start();
					}
					else {
						if ( turno == 1 ) {
							if ( preguntaActualJ1 > 5 ) {
								estadoPreguntaArriba5 = 22;
							}
							turno = 2;
						} else {
							if ( preguntaActualJ2 > 5 ) {
								estadoPreguntaAbajo5 = 22;
							}
							turno = 1;
						}
						opcion3.setBackgroundResource(R.drawable.botonincorrecto);
						marcarCorrecta();
						esperaVersus.start();
					}
				} else {
					if ( respuestaEscogida == 4 ) {
						if ( respuestaCorrecta == 4 ) {
							if ( turno == 1 ) {

								puntuacionJ1 += 1;
								if ( preguntaActualJ1 > 5 ) {
									estadoPreguntaArriba5 = 21;
								}
								turno = 2;
			
							} else {

								puntuacionJ2 += 1;
								if ( preguntaActualJ2 > 5 ) {
									estadoPreguntaAbajo5 = 21;
								}
								turno = 1;
							}
							opcion4.setBackgroundResource(R.drawable.botoncorrecto);
							esperaVersus.start();
						} else {
							
							if ( turno == 1 ) {
								if ( preguntaActualJ1 > 5 ) {
									estadoPreguntaArriba5 = 22;
								}
								turno = 2;
							} else {
								if ( preguntaActualJ2 > 5 ) {
									estadoPreguntaAbajo5 = 22;
								}
								turno = 1;
							}
							opcion4.setBackgroundResource(R.drawable.botonincorrecto);
							marcarCorrecta();
							esperaVersus.start();
						}
					} else {
						
						if ( turno == 1 ) {
							if ( preguntaActualJ1 > 5 ) {
								estadoPreguntaArriba5 = 22;
							}
							turno = 2;
						} else {
							if ( preguntaActualJ2 > 5 ) {
								estadoPreguntaAbajo5 = 22;
							}
							turno = 1;
						}
						marcarCorrecta();
						esperaVersus.start();
					}
				}
			}
		}		
	}
	
	/**
	 * Progress is saved before the ad view is destroyed and before the superclass tears the
	 * activity down.
	 */
	@Override 
	public void onDestroy() {
		
		guardarTodo();		
		adView.destroy();
		
		super.onDestroy();
	}
	

	/**
	 * Fills the screen with the current question from elArray and starts the timer that reveals
	 * it. Everything starts invisible and greyed out until that timer shows it.
	 */
	public void asignacion () {

		
		// Each question occupies six consecutive slots starting at numPregunta: the text, four
		// options, then the correct option number, so numPregunta + 5 must be inside elArray.
		pregunta.setText(elArray[numPregunta]);
		pregunta.setVisibility(4);
		
		alternarPosiciones();
		
		// When bpBotonSiguiente is set, tapping an option only marks it and enables next, so the
		// choice can still be changed; otherwise the tap scores at once.
		opcion1.setOnClickListener ( new View.OnClickListener() {
			
			public void onClick(View v) {

				respuestaEscogida = 1;
				opcion1.setBackgroundResource(R.drawable.botonpulsado);
				opcion2.setBackgroundResource(R.drawable.boton);
				opcion3.setBackgroundResource(R.drawable.boton);
				opcion4.setBackgroundResource(R.drawable.boton);
				
				if ( bpBotonSiguiente ) {
				
					next.setBackgroundResource(R.drawable.boton);
					next.setEnabled(true);
				}
				else {
					siguiente();
				}
			}			
			
		});
		
		opcion2.setOnClickListener ( new View.OnClickListener() {
			
			public void onClick(View v) {

				respuestaEscogida = 2;
				opcion2.setBackgroundResource(R.drawable.botonpulsado);
				opcion4.setBackgroundResource(R.drawable.boton);
				opcion3.setBackgroundResource(R.drawable.boton);
				opcion1.setBackgroundResource(R.drawable.boton);
				if ( bpBotonSiguiente ) {
					
					next.setBackgroundResource(R.drawable.boton);
					next.setEnabled(true);
				}
				else {
					siguiente();
				}
			}			
			
		});
		
		opcion3.setOnClickListener ( new View.OnClickListener() {
			
			public void onClick(View v) {

				respuestaEscogida = 3;
				opcion3.setBackgroundResource(R.drawable.botonpulsado);
				opcion2.setBackgroundResource(R.drawable.boton);
				opcion4.setBackgroundResource(R.drawable.boton);
				opcion1.setBackgroundResource(R.drawable.boton);
				if ( bpBotonSiguiente ) {
					
					next.setBackgroundResource(R.drawable.boton);
					next.setEnabled(true);
				}
				else {
					siguiente();
				}
			}			
			
		});
		
		opcion4.setOnClickListener ( new View.OnClickListener() {
			
			public void onClick(View v) {

				respuestaEscogida = 4;
				opcion4.setBackgroundResource(R.drawable.botonpulsado);
				opcion2.setBackgroundResource(R.drawable.boton);
				opcion3.setBackgroundResource(R.drawable.boton);
				opcion1.setBackgroundResource(R.drawable.boton);
				if ( bpBotonSiguiente ) {
					
					next.setBackgroundResource(R.drawable.boton);
					next.setEnabled(true);
				}
				else {
					siguiente();
				}
			}			
			
		});
		
		
	    // Text is set before the call to ponerFondo and the start of the timer, so the options
	    // hold their new labels by the time they appear.
	    opcion1.setText(elArray[numPregunta + 1]);
	    opcion1.setTextColor(Color.WHITE);
	    opcion1.setShadowLayer(2, 0, 0, Color.BLACK);
	    opcion1.setBackgroundResource(R.drawable.botondesactivado);
	    opcion1.setVisibility(View.INVISIBLE);
	    
	    opcion2.setText(elArray[numPregunta + 2]);
	    opcion2.setTextColor(Color.WHITE);
	    opcion2.setShadowLayer(2, 0, 0, Color.BLACK);
	    opcion2.setBackgroundResource(R.drawable.botondesactivado);
	    opcion2.setVisibility(View.INVISIBLE);
	    
	    opcion3.setText(elArray[numPregunta + 3]);
	    opcion3.setTextColor(Color.WHITE);
	    opcion3.setShadowLayer(2, 0, 0, Color.BLACK);
	    opcion3.setBackgroundResource(R.drawable.botondesactivado);
	    opcion3.setVisibility(View.INVISIBLE);
	    
	    opcion4.setText(elArray[numPregunta + 4]);
	    opcion4.setTextColor(Color.WHITE);
	    opcion4.setShadowLayer(2, 0, 0, Color.BLACK);
	    opcion4.setBackgroundResource(R.drawable.botondesactivado);
		opcion4.setVisibility(View.INVISIBLE);
		
		if ( bpBotonSiguiente ) {
			
			next.setBackgroundResource(R.drawable.botondesactivado);
			next.setVisibility(View.INVISIBLE);
		}
		
		// The sixth slot of each record holds the correct option as a number from 1 to 4; a
		// non-numeric value throws NumberFormatException here, before any timer starts.
		respuestaCorrecta = Integer.parseInt(elArray[numPregunta + 5]);
		// Resetting the choice to 0 means a question left unanswered scores as wrong.
		respuestaEscogida = 0;

		// With bpCategorias set, iluminarActual takes over; otherwise porcentajeLogica shows the
		// one-based question number, for preguntaActual from 0 to 9 only. Any other value leaves
		// the previous text.
		if ( bpCategorias ) {
			iluminarActual();
		} else {
			
			switch ( preguntaActual ) {
			
				case 0 : {
					porcentajeLogica.setText("1");
					break;
				}
				case 1 : {
					porcentajeLogica.setText("2");
					break;
				}			
				case 2 : { 
					porcentajeLogica.setText("3");
					break;
				}			
				case 3 : {
					porcentajeLogica.setText("4");
					break;
				}			
				case 4 : {
					porcentajeLogica.setText("5");
					break;
				}			
				case 5 : {
					porcentajeLogica.setText("6");
					break;
				}			
				case 6 : {
					porcentajeLogica.setText("7");
					break;
				}			
				case 7 : {
					porcentajeLogica.setText("8");
					break;
				}			
				case 8 : {
					porcentajeLogica.setText("9");
					break;
				}			
				case 9 : {
					porcentajeLogica.setText("10");
					break;
				}
			}
		}
		
		ponerFondo();
		
		// The countdown label starts at 20 in green, and tiempoAparicion is reset to zero for the
		// new question.
		tiempo.setText("20");
		tiempo.setTextColor(Color.GREEN);
		tiempoAparicion = 0;
		
		// The reveal timer is chosen to match the answer mode, with or without the next button.
		if ( bpBotonSiguiente ) {
			aparecePregunta1.start();
		}
		else {
			aparecePregunta2.start();
		}

		
	}

/**
 * Builds the next endless-mode question from elArrayInfinito, which is refilled first, so the
 * record always starts at index 0 rather than at an offset.
 */
public void asignacionInfinito () {

		// bucleDeRelleno is reset before rellenarArrayInfinito so the refill starts from zero each
		// time.
		bucleDeRelleno = 0;
		rellenarArrayInfinito();
		
		pregunta.setText(elArrayInfinito[0]);
		pregunta.setVisibility(4);
		
		alternarPosiciones();
		
		// These listeners replace the ones from asignacion, so taps score through
		// siguienteInfinito instead of siguiente.
		opcion1.setOnClickListener ( new View.OnClickListener() {
			
			public void onClick(View v) {

				respuestaEscogida = 1;
				opcion1.setBackgroundResource(R.drawable.botonpulsado);
				opcion2.setBackgroundResource(R.drawable.boton);
				opcion3.setBackgroundResource(R.drawable.boton);
				opcion4.setBackgroundResource(R.drawable.boton);
				
				if ( bpBotonSiguiente ) {
				
					next.setBackgroundResource(R.drawable.boton);
					next.setEnabled(true);
				}
				else {
					siguienteInfinito();
				}
			}			
			
		});
		
		opcion2.setOnClickListener ( new View.OnClickListener() {
			
			public void onClick(View v) {

				respuestaEscogida = 2;
				opcion2.setBackgroundResource(R.drawable.botonpulsado);
				opcion4.setBackgroundResource(R.drawable.boton);
				opcion3.setBackgroundResource(R.drawable.boton);
				opcion1.setBackgroundResource(R.drawable.boton);
				if ( bpBotonSiguiente ) {
					
					next.setBackgroundResource(R.drawable.boton);
					next.setEnabled(true);
				}
				else {
					siguienteInfinito();
				}
			}			
			
		});
		
		opcion3.setOnClickListener ( new View.OnClickListener() {
			
			public void onClick(View v) {

				respuestaEscogida = 3;
				opcion3.setBackgroundResource(R.drawable.botonpulsado);
				opcion2.setBackgroundResource(R.drawable.boton);
				opcion4.setBackgroundResource(R.drawable.boton);
				opcion1.setBackgroundResource(R.drawable.boton);
				if ( bpBotonSiguiente ) {
					
					next.setBackgroundResource(R.drawable.boton);
					next.setEnabled(true);
				}
				else {
					siguienteInfinito();
				}
			}			
			
		});
		
		opcion4.setOnClickListener ( new View.OnClickListener() {
			
			public void onClick(View v) {

				respuestaEscogida = 4;
				opcion4.setBackgroundResource(R.drawable.botonpulsado);
				opcion2.setBackgroundResource(R.drawable.boton);
				opcion3.setBackgroundResource(R.drawable.boton);
				opcion1.setBackgroundResource(R.drawable.boton);
				if ( bpBotonSiguiente ) {
					
					next.setBackgroundResource(R.drawable.boton);
					next.setEnabled(true);
				}
				else {
					siguienteInfinito();
				}
			}			
			
		});
		
		
	    opcion1.setText(elArrayInfinito[1]);
	    opcion1.setTextColor(Color.WHITE);
	    opcion1.setShadowLayer(2, 0, 0, Color.BLACK);
	    opcion1.setBackgroundResource(R.drawable.botondesactivado);
	    opcion1.setVisibility(View.INVISIBLE);
	    
	    opcion2.setText(elArrayInfinito[2]);
	    opcion2.setTextColor(Color.WHITE);
	    opcion2.setShadowLayer(2, 0, 0, Color.BLACK);
	    opcion2.setBackgroundResource(R.drawable.botondesactivado);
	    opcion2.setVisibility(View.INVISIBLE);
	    
	    opcion3.setText(elArrayInfinito[3]);
	    opcion3.setTextColor(Color.WHITE);
	    opcion3.setShadowLayer(2, 0, 0, Color.BLACK);
	    opcion3.setBackgroundResource(R.drawable.botondesactivado);
	    opcion3.setVisibility(View.INVISIBLE);
	    
	    opcion4.setText(elArrayInfinito[4]);
	    opcion4.setTextColor(Color.WHITE);
	    opcion4.setShadowLayer(2, 0, 0, Color.BLACK);
	    opcion4.setBackgroundResource(R.drawable.botondesactivado);
		opcion4.setVisibility(View.INVISIBLE);
		
		if ( bpBotonSiguiente ) {
			
			next.setBackgroundResource(R.drawable.botondesactivado);
			next.setVisibility(View.INVISIBLE);
		}
		
		respuestaCorrecta = Integer.parseInt(elArrayInfinito[5]);
		respuestaEscogida = 0;

		// The label is one-based while preguntaActual counts correct answers from zero, so after
		// three correct answers it shows 4.
		numeroPreguntaInfinito.setText (""+(preguntaActual+1));
		// The record label only changes while the current run has passed the stored record;
		// otherwise it keeps its earlier text.
		if ( preguntaActual > ipRecordInfinito ) {
			
			recordInfinito.setText (""+preguntaActual);
			
		}
		
		ponerFondoInfinito();
		
		tiempo.setText("20");
		tiempo.setTextColor(Color.GREEN);
		tiempoAparicion = 0;
		
		// As in asignacion, the reveal timer depends on whether the next button is in use.
		if ( bpBotonSiguiente ) {
			aparecePregunta1Infinito.start();
		}
		else {
			aparecePregunta2Infinito.start();
		}

		
	}

}
