package es.evvevik;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Random;

/**
 * Activity that draws quiz questions into flat string arrays, keeps a history of played question
 * indices and reads the two player names for versus mode.
 */
@SuppressWarnings("deprecation")
public class TesterActivity extends Activity {
	private String		elArray[],
						arrayPreguntas[][],
						spPreguntasJugadas,
						nombreJugador1,
						nombreJugador2,
						errorSugerida,
						elArrayVersus[],
						elArrayInfinito[];
	private EditText	sugerirPregunta,
						sugerirRespuesta1;
	private int			bucleDeRelleno,
						numeroDePreguntas = 2246,
						arrayDePreguntas[],
						categoriaVersus,
						categoriaInfinita;
	private ImageView	volver;
	private TextView	enviar,
						siguiente;

	
	/**
	 * Fills elArray with ten questions, one per category 1 to 10, seven slots each, so elArray
	 * needs at least 70 entries. Each row of arrayPreguntas is read as columns 0 to 6, and column
	 * 6 must parse as an int.
	 */
	public void rellenarArray(){
		try{
			Random		aleatorio = new Random();
			boolean		existente,
						tipo1 = false,
						tipo2 = false,
						tipo3 = false,
						tipo4 = false,
						tipo5 = false,
						tipo6 = false,
						tipo7 = false,
						tipo8 = false,
						tipo9 = false,
						tipo10 = false,
						chequeado;
			int			random;

			// i advances by 7, so question k (0 to 9) occupies elArray[7k] to elArray[7k+6].
			// Example: the fourth question fills slots 21 to 27.
			for(int i=0; i<70; i=i+7){
				chequeado = false;
				// Draws repeat until a question is found whose index is not in the history and
				// whose category has not been taken yet. A category outside 1 to 10 matches no
				// case, so that draw is dropped and another is tried.
				while(chequeado == false){
					existente = false;
					random=aleatorio.nextInt(numeroDePreguntas);
					
					// Linear scan over all 500 history slots. It does not stop at the first match,
					// so every draw costs 500 comparisons.
					for(int m=0; m<500; m++){
						if(arrayDePreguntas[m] == random){
							existente = true;
						}
					}
					
					if(existente == false){
						// Throws NumberFormatException if column 6 is not a number. The catch
						// below then restarts the whole fill.
						switch(Integer.parseInt(arrayPreguntas[random][6])){
							case 1:
								if(tipo1==false){
									elArray[i] = arrayPreguntas[random][0];
									elArray[i+1] = arrayPreguntas[random][1];
									elArray[i+2] = arrayPreguntas[random][2];
									elArray[i+3] = arrayPreguntas[random][3];
									elArray[i+4] = arrayPreguntas[random][4];
									elArray[i+5] = arrayPreguntas[random][5];
									elArray[i+6] = arrayPreguntas[random][6];
									tipo1 = true;
									chequeado = true;
									
									// The history treats 0 as an empty slot. While the last slot
									// is still 0, the index goes into the first free slot. Once
									// all 500 are used, the history is shifted left by one and the
									// last slot is cleared, and the new index is not stored on
									// that call.
									if(arrayDePreguntas[499] == 0){
										for(int m=0; m<500; m++){
											if(arrayDePreguntas[m] == 0){
												arrayDePreguntas[m] = random;
												break;
											}
										}
									}else{
										for(int m=0; m<500-1; m++){
											arrayDePreguntas[m] = arrayDePreguntas[m+1];
										}
										arrayDePreguntas[499] = 0;
									}
								}
								break;
								
							case 2:
								if(tipo2==false){
									elArray[i] = arrayPreguntas[random][0];
									elArray[i+1] = arrayPreguntas[random][1];
									elArray[i+2] = arrayPreguntas[random][2];
									elArray[i+3] = arrayPreguntas[random][3];
									elArray[i+4] = arrayPreguntas[random][4];
									elArray[i+5] = arrayPreguntas[random][5];
									elArray[i+6] = arrayPreguntas[random][6];
									tipo2 = true;
									chequeado = true;
									
									if(arrayDePreguntas[499] == 0){
										for(int m=0; m<500; m++){
											if(arrayDePreguntas[m] == 0){
												arrayDePreguntas[m] = random;
												break;
											}
										}
									}else{
										for(int m=0; m<500-1; m++){
											arrayDePreguntas[m] = arrayDePreguntas[m+1];
										}
										arrayDePreguntas[499] = 0;
									}
								}
								break;
								 
							case 3:
								if(tipo3==false){
									elArray[i] = arrayPreguntas[random][0];
									elArray[i+1] = arrayPreguntas[random][1];
									elArray[i+2] = arrayPreguntas[random][2];
									elArray[i+3] = arrayPreguntas[random][3];
									elArray[i+4] = arrayPreguntas[random][4];
									elArray[i+5] = arrayPreguntas[random][5];
									elArray[i+6] = arrayPreguntas[random][6];
									tipo3 = true;
									chequeado = true;
									
									if(arrayDePreguntas[499] == 0){
										for(int m=0; m<500; m++){
											if(arrayDePreguntas[m] == 0){
												arrayDePreguntas[m] = random;
												break;
											}
										}
									}else{
										for(int m=0; m<500-1; m++){
											arrayDePreguntas[m] = arrayDePreguntas[m+1];
										}
										arrayDePreguntas[499] = 0;
									}
								}
								break;
								
							case 4:
								if(tipo4==false){
									elArray[i] = arrayPreguntas[random][0];
									elArray[i+1] = arrayPreguntas[random][1];
									elArray[i+2] = arrayPreguntas[random][2];
									elArray[i+3] = arrayPreguntas[random][3];
									elArray[i+4] = arrayPreguntas[random][4];
									elArray[i+5] = arrayPreguntas[random][5];
									elArray[i+6] = arrayPreguntas[random][6];
									tipo4 = true;
									chequeado = true;
									
									if(arrayDePreguntas[499] == 0){
										for(int m=0; m<500; m++){
											if(arrayDePreguntas[m] == 0){
												arrayDePreguntas[m] = random;
												break;
											}
										}
									}else{
										for(int m=0; m<500-1; m++){
											arrayDePreguntas[m] = arrayDePreguntas[m+1];
										}
										arrayDePreguntas[499] = 0;
									}
								}
								break;
								
							case 5:
								if(tipo5==false){
									elArray[i] = arrayPreguntas[random][0];
									elArray[i+1] = arrayPreguntas[random][1];
									elArray[i+2] = arrayPreguntas[random][2];
									elArray[i+3] = arrayPreguntas[random][3];
									elArray[i+4] = arrayPreguntas[random][4];
									elArray[i+5] = arrayPreguntas[random][5];
									elArray[i+6] = arrayPreguntas[random][6];
									tipo5 = true;
									chequeado = true;
									
									if(arrayDePreguntas[499] == 0){
										for(int m=0; m<500; m++){
											if(arrayDePreguntas[m] == 0){
												arrayDePreguntas[m] = random;
												break;
											}
										}
									}else{
										for(int m=0; m<500-1; m++){
											arrayDePreguntas[m] = arrayDePreguntas[m+1];
										}
										arrayDePreguntas[499] = 0;
									}
								}
								break;
								
							case 6:
								if(tipo6==false){
									elArray[i] = arrayPreguntas[random][0];
									elArray[i+1] = arrayPreguntas[random][1];
									elArray[i+2] = arrayPreguntas[random][2];
									elArray[i+3] = arrayPreguntas[random][3];
									elArray[i+4] = arrayPreguntas[random][4];
									elArray[i+5] = arrayPreguntas[random][5];
									elArray[i+6] = arrayPreguntas[random][6];
									tipo6 = true;
									chequeado = true;
									
									if(arrayDePreguntas[499] == 0){
										for(int m=0; m<500; m++){
											if(arrayDePreguntas[m] == 0){
												arrayDePreguntas[m] = random;
												break;
											}
										}
									}else{
										for(int m=0; m<500-1; m++){
											arrayDePreguntas[m] = arrayDePreguntas[m+1];
										}
										arrayDePreguntas[499] = 0;
									}
								}
								break;
								
							case 7:
								if(tipo7==false){
									elArray[i] = arrayPreguntas[random][0];
									elArray[i+1] = arrayPreguntas[random][1];
									elArray[i+2] = arrayPreguntas[random][2];
									elArray[i+3] = arrayPreguntas[random][3];
									elArray[i+4] = arrayPreguntas[random][4];
									elArray[i+5] = arrayPreguntas[random][5];
									elArray[i+6] = arrayPreguntas[random][6];
									tipo7 = true;
									chequeado = true;
									
									if(arrayDePreguntas[499] == 0){
										for(int m=0; m<500; m++){
											if(arrayDePreguntas[m] == 0){
												arrayDePreguntas[m] = random;
												break;
											}
										}
									}else{
										for(int m=0; m<500-1; m++){
											arrayDePreguntas[m] = arrayDePreguntas[m+1];
										}
										arrayDePreguntas[499] = 0;
									}
								}
								break;
								
							case 8:
								if(tipo8==false){
									elArray[i] = arrayPreguntas[random][0];
									elArray[i+1] = arrayPreguntas[random][1];
									elArray[i+2] = arrayPreguntas[random][2];
									elArray[i+3] = arrayPreguntas[random][3];
									elArray[i+4] = arrayPreguntas[random][4];
									elArray[i+5] = arrayPreguntas[random][5];
									elArray[i+6] = arrayPreguntas[random][6];
									tipo8 = true;
									chequeado = true;
									
									if(arrayDePreguntas[499] == 0){
										for(int m=0; m<500; m++){
											if(arrayDePreguntas[m] == 0){
												arrayDePreguntas[m] = random;
												break;
											}
										}
									}else{
										for(int m=0; m<500-1; m++){
											arrayDePreguntas[m] = arrayDePreguntas[m+1];
										}
										arrayDePreguntas[499] = 0;
									}
								}
								break;
								
							case 9:
								if(tipo9==false){
									elArray[i] = arrayPreguntas[random][0];
									elArray[i+1] = arrayPreguntas[random][1];
									elArray[i+2] = arrayPreguntas[random][2];
									elArray[i+3] = arrayPreguntas[random][3];
									elArray[i+4] = arrayPreguntas[random][4];
									elArray[i+5] = arrayPreguntas[random][5];
									elArray[i+6] = arrayPreguntas[random][6];
									tipo9 = true;
									chequeado = true;
									
									if(arrayDePreguntas[499] == 0){
										for(int m=0; m<500; m++){
											if(arrayDePreguntas[m] == 0){
												arrayDePreguntas[m] = random;
												break;
											}
										}
									}else{
										for(int m=0; m<500-1; m++){
											arrayDePreguntas[m] = arrayDePreguntas[m+1];
										}
										arrayDePreguntas[499] = 0;
									}
								}
								break;
								
							case 10:
								if(tipo10==false){
									elArray[i] = arrayPreguntas[random][0];
									elArray[i+1] = arrayPreguntas[random][1];
									elArray[i+2] = arrayPreguntas[random][2];
									elArray[i+3] = arrayPreguntas[random][3];
									elArray[i+4] = arrayPreguntas[random][4];
									elArray[i+5] = arrayPreguntas[random][5];
									elArray[i+6] = arrayPreguntas[random][6];
									tipo10 = true;
									chequeado = true;
									
									if(arrayDePreguntas[499] == 0){
										for(int m=0; m<500; m++){
											if(arrayDePreguntas[m] == 0){
												arrayDePreguntas[m] = random;
												break;
											}
										}
									}else{
										for(int m=0; m<500-1; m++){
											arrayDePreguntas[m] = arrayDePreguntas[m+1];
										}
										arrayDePreguntas[499] = 0;
									}
								}
								break;
						}
					}
				}
			}
			
			// Serialises the 500 history entries joined by "_" with no trailing separator, for
			// example "17_903_0_..._0". That makes 500 numbers and 499 underscores.
			spPreguntasJugadas = "";
			for(int m=0; m<500; m++){
				if(m<499){
					spPreguntasJugadas = spPreguntasJugadas+arrayDePreguntas[m]+"_";
				}else{
					spPreguntasJugadas = spPreguntasJugadas+arrayDePreguntas[m];
				}
			}

			// Persists the new history and the other state only after the fill loop has finished.
			guardarTodo();
		}catch(Exception e){
			// Any exception restarts the fill from scratch. The counter is shared by all three
			// fill methods and is only incremented here, so together they retry at most ten times.
			// After that, the failure is swallowed and the arrays may be partly filled.
			if(bucleDeRelleno<10){
				bucleDeRelleno++;
				rellenarArray();
			}
		}
	}
	
	/**
	 * Fills the first seven slots of elArrayInfinito with one unplayed question. categoriaInfinita
	 * 11 accepts any category. Any other value accepts only rows whose column 6 equals it, and the
	 * loop never ends if no unplayed row has that category.
	 */
	public void rellenarArrayInfinito(){
		try{
			Random		aleatorio = new Random();
			boolean		existente,
						chequeado;
			int			random,
						i = 0;

			// With a single category, draws that are outside the history but in another category
			// are retried without being recorded.
			if(categoriaInfinita != 11){
				chequeado = false;
				while(chequeado == false){
					existente = false;
					random=aleatorio.nextInt(numeroDePreguntas);
					
					for(int m=0; m<500; m++){
						if(arrayDePreguntas[m] == random){
							existente = true;
						}
					}
					
					if(existente == false){
						// Here the category is compared as an int, so a value such as "05" still
						// matches category 5.
						if(Integer.parseInt(arrayPreguntas[random][6]) == categoriaInfinita){
							elArrayInfinito[i] = arrayPreguntas[random][0];
							elArrayInfinito[i+1] = arrayPreguntas[random][1];
							elArrayInfinito[i+2] = arrayPreguntas[random][2];
							elArrayInfinito[i+3] = arrayPreguntas[random][3];
							elArrayInfinito[i+4] = arrayPreguntas[random][4];
							elArrayInfinito[i+5] = arrayPreguntas[random][5];
							elArrayInfinito[i+6] = arrayPreguntas[random][6];
							chequeado = true;
							
							if(arrayDePreguntas[499] == 0){
								for(int m=0; m<500; m++){
									if(arrayDePreguntas[m] == 0){
										arrayDePreguntas[m] = random;
										break;
									}
								}
							}else{
								for(int m=0; m<500-1; m++){
									arrayDePreguntas[m] = arrayDePreguntas[m+1];
								}
								arrayDePreguntas[499] = 0;
							}
						}
					}
				}
			}else{
				// In the any-category branch, every draw outside the history is accepted. Column 6
				// is copied but never parsed, so a non-numeric category cannot raise an exception
				// here.
				chequeado = false;
				while(chequeado == false){
					existente = false;
					random=aleatorio.nextInt(numeroDePreguntas);
					
					for(int m=0; m<500; m++){
						if(arrayDePreguntas[m] == random){
							existente = true;
						}
					}
					
					if(existente == false){
						elArrayInfinito[i] = arrayPreguntas[random][0];
						elArrayInfinito[i+1] = arrayPreguntas[random][1];
						elArrayInfinito[i+2] = arrayPreguntas[random][2];
						elArrayInfinito[i+3] = arrayPreguntas[random][3];
						elArrayInfinito[i+4] = arrayPreguntas[random][4];
						elArrayInfinito[i+5] = arrayPreguntas[random][5];
						elArrayInfinito[i+6] = arrayPreguntas[random][6];
						chequeado = true;
						
						if(arrayDePreguntas[499] == 0){
							for(int m=0; m<500; m++){
								if(arrayDePreguntas[m] == 0){
									arrayDePreguntas[m] = random;
									break;
								}
							}
						}else{
							for(int m=0; m<500-1; m++){
								arrayDePreguntas[m] = arrayDePreguntas[m+1];
							}
							arrayDePreguntas[499] = 0;
						}
					}
				}
			}
			
			spPreguntasJugadas = "";
			for(int m=0; m<500; m++){
				if(m<499){
					spPreguntasJugadas = spPreguntasJugadas+arrayDePreguntas[m]+"_";
				}else{
					spPreguntasJugadas = spPreguntasJugadas+arrayDePreguntas[m];
				}
			}
			
			guardarTodo();
		}catch(Exception e){
			if(bucleDeRelleno<10){
				bucleDeRelleno++;
				rellenarArrayInfinito();
			}
		}
	}
	
	/**
	 * Same as the single-category infinite fill, but it writes to elArrayVersus and uses
	 * categoriaVersus. There is no any-category option, so categoriaVersus must match at least one
	 * unplayed row, or the loop never ends.
	 */
	public void rellenarArrayVersus(){
		try{
			Random		aleatorio = new Random();
			boolean		existente,
						chequeado;
			int			random,
						i = 0;

			chequeado = false;
			while(chequeado == false){
				existente = false;
				random=aleatorio.nextInt(numeroDePreguntas);
				
				for(int m=0; m<500; m++){
					if(arrayDePreguntas[m] == random){
						existente = true;
					}
				}
				
				if(existente == false){
					if(Integer.parseInt(arrayPreguntas[random][6]) == categoriaVersus){
						elArrayVersus[i] = arrayPreguntas[random][0];
						elArrayVersus[i+1] = arrayPreguntas[random][1];
						elArrayVersus[i+2] = arrayPreguntas[random][2];
						elArrayVersus[i+3] = arrayPreguntas[random][3];
						elArrayVersus[i+4] = arrayPreguntas[random][4];
						elArrayVersus[i+5] = arrayPreguntas[random][5];
						elArrayVersus[i+6] = arrayPreguntas[random][6];
						chequeado = true;
						
						if(arrayDePreguntas[499] == 0){
							for(int m=0; m<500; m++){
								if(arrayDePreguntas[m] == 0){
									arrayDePreguntas[m] = random;
									break;
								}
							}
						}else{
							for(int m=0; m<500-1; m++){
								arrayDePreguntas[m] = arrayDePreguntas[m+1];
							}
							arrayDePreguntas[499] = 0;
						}
					}
				}
			}
			
			spPreguntasJugadas = "";
			for(int m=0; m<500; m++){
				if(m<499){
					spPreguntasJugadas = spPreguntasJugadas+arrayDePreguntas[m]+"_";
				}else{
					spPreguntasJugadas = spPreguntasJugadas+arrayDePreguntas[m];
				}
			}
			
			guardarTodo();
		}catch(Exception e){
			if(bucleDeRelleno<10){
				bucleDeRelleno++;
				rellenarArrayVersus();
			}
		}
	}
	
	/**
	 * Shows the versus start screen with the stored player names prefilled. Concatenating with ""
	 * turns a null name into the text "null" rather than throwing.
	 */
	public void inicioVersus(){
		setContentView(R.layout.versusinicio);
		enviar = (TextView)findViewById(R.id.comenzar);

		sugerirPregunta = (EditText)findViewById(R.id.cajaJugador1);
		sugerirPregunta.setText(nombreJugador1+"");

		sugerirRespuesta1 = (EditText)findViewById(R.id.cajaJugador2);
		sugerirRespuesta1.setText(nombreJugador2+"");

		enviar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler botonClick           = new Handler();
			    Runnable rBoton = new Runnable() {
					public void run() {
						// Each name must be 3 to 18 characters long, and player 1 is checked
						// first. Only the first failing rule is reported in errorSugerida.
						if(sugerirPregunta.getText().length()>2){
							if(sugerirPregunta.getText().length()<19){
								if(sugerirRespuesta1.getText().length()>2){
									if(sugerirRespuesta1.getText().length()<19){
										// The names are copied out of the EditTexts before
										// guardarTodo so that the saved state holds the new
										// values.
										nombreJugador1 = ""+sugerirPregunta.getText();
										nombreJugador2 = ""+sugerirRespuesta1.getText();

										guardarTodo();
										primeraRondaVersus();
									}else{
										errorSugerida = "Nombre del Jugador 2 demasiado largo";
										mostrarCagada();
										// On a rejected name the button text goes back to the idle
										// colour after the green pressed colour set below. The
										// pressed background is left as it is.
										enviar.setTextColor(Color.rgb(209, 182, 00));
									}
								}else{
									errorSugerida = "Nombre del Jugador 2 demasiado corto";
									mostrarCagada();
									enviar.setTextColor(Color.rgb(209, 182, 00));
								}
							}else{
								errorSugerida = "Nombre del Jugador 1 demasiado largo";
								mostrarCagada();
								enviar.setTextColor(Color.rgb(209, 182, 00));
							}
						}else{
							errorSugerida = "Nombre del Jugador 1 demasiado corto";
							mostrarCagada();
							enviar.setTextColor(Color.rgb(209, 182, 00));
						}
					}
			    };
			    
			    // The pressed look is applied before the Runnable is posted. Even with a 0 ms
			    // delay, the Runnable runs on a later pass of the main looper, after this click
			    // handler has returned.
			    enviar.setTextColor(Color.GREEN);
			    enviar.setBackgroundResource(R.drawable.botonmenuon);
			    botonClick.postDelayed( rBoton, 0 );
			}
		});

		volver = (ImageView)findViewById(R.id.volver);
		volver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler botonDelMenu = new Handler();
			    Runnable rBoton = new Runnable() {
					public void run() {
						menu();
					}
			    };

			    // The pressed image is set first, and the posted Runnable then calls menu() on a
			    // later pass of the main looper.
			    volver.setImageResource(R.drawable.volveron);
			    botonDelMenu.postDelayed( rBoton, 0 );
			}
		});
	}
}
