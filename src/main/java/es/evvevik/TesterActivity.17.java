package es.evvevik;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Quiz screen with a career mode, an endless mode and a two-player versus mode; each mode reads a
 * question record from its own String array, indexed by position.
 */
public class TesterActivity extends Activity {	

	private String[] elArray;
	private String[] elArrayInfinito;
	private String[] elArrayVersus;

 	private int numPregunta;
 	private int preguntaActual;
 	private int turno;
 	private int respuestaCorrecta;
 	private int respuestaEscogida;
 	private int bucleDeRelleno;
 	private int tiempoAparicion;
 	private int aciertosLogica;
 	private int aciertosPalabras;
 	private int aciertosCiencias;
 	private int aciertosMusica;
 	private int aciertosHistoria;
 	private int aciertosCineytv;
 	private int aciertosTecnologia;
 	private int aciertosDeportes;
 	private int aciertosGeografia;
 	private int aciertosArteyliteratura;
 	
 	private boolean bpBotonSiguiente;
 	private boolean pregunta1;
 	private boolean pregunta2;
 	private boolean pregunta3;
 	private boolean pregunta4;
 	private boolean pregunta5;
 	private boolean pregunta6;
 	private boolean pregunta7;
 	private boolean pregunta8;
 	private boolean pregunta9;
 	
 	private CountDownTimer aparecePregunta1Versus;
 	private CountDownTimer aparecePregunta2Versus;
 	
 	private String nombreJugador1;
 	private String nombreJugador2;
 	
 	private TextView pregunta;
 	private TextView opcion1;
 	private TextView opcion2;
 	private TextView opcion3;
 	private TextView opcion4;
 	private TextView tiempo;
 	private TextView puntuacionJuego;
 	private TextView porcentajeLogica;
 	private TextView recordInfinito;
 	private TextView numeroPreguntaInfinito;
 	private TextView nombreJugador;
 	private TextView mejorCategoria;
 	
	private ImageView categoria1;
	private ImageView categoria2;
	private ImageView categoria3;
	private ImageView categoria4;
	private ImageView categoria5;
	private ImageView categoria6;
	private ImageView categoria7;
	private ImageView categoria8;
	private ImageView categoria9;
	private ImageView categoria10;
	private ImageView next;
	
	private LinearLayout fondo;
	private LinearLayout flash;
	
	private AdView adView;
	
	/**
	 * Builds the versus screen for the current turn. The layout chosen here must contain every
	 * view looked up below; the option TextViews are not looked up in this method, so they must
	 * already be assigned before it runs or the listener calls throw.
	 */
	public void asignacionVersus(){
    	
		// Fijamos la ventana adaptativa en función de la casilla seleccionada para el botón 'next'.
    	
    	if (bpBotonSiguiente==true) {
    		// With the 'next' button enabled, an answer tap only selects; the turn advances when
    		// 'next' is pressed.
    		setContentView(R.layout.mainnocategoria);	
    	} else {
    		// Without the 'next' button, the first tap on an option submits the answer
    		// immediately.
    		setContentView(R.layout.mainnosiguientenicategoria);
    	}

    	// Las TextView del modo carrera las hacemos invisibles.
    	
	    puntuacionJuego=(TextView) findViewById(R.id.puntuacionjuego);
	    puntuacionJuego.setVisibility(View.INVISIBLE);
	    	
    	// Crearemos la TextView del nombre de los jugadores para informar del turno
    	
    	nombreJugador=(TextView) findViewById(R.id.nombreJugador);
    	nombreJugador.setVisibility(View.VISIBLE);
    	if (turno==1) {
    		nombreJugador.setText("Turno de "+nombreJugador1);
    	} else {
    		nombreJugador.setText("Turno de "+nombreJugador2);
    	}
    	
    	// Creamos las TextView específicas del modo infinito y la hacemos invisible.
    	
    	numeroPreguntaInfinito=(TextView) findViewById(R.id.numeroPreguntaInfinito);
    	numeroPreguntaInfinito.setVisibility(View.INVISIBLE);
    	
    	recordInfinito=(TextView) findViewById(R.id.recordInfinito);
    	recordInfinito.setVisibility(View.INVISIBLE);
    	    	    	
    	// This view shows the logic percentage in another mode; it is blanked here so no stale
    	// value stays on the versus screen.
    	porcentajeLogica=(TextView) findViewById(R.id.numeroPregunta);
    	porcentajeLogica.setText("");
	    
	    // Runs before the record is read, so whatever it does to the option positions is in place
	    // before the texts are assigned below.
	    alternarPosiciones();
	    
    	// Creamos las TextView específicas del modo de juego y las hacemos
    	// convenientemente visibles o invisibles.
    	
    	pregunta=(TextView) findViewById(R.id.textoPregunta);
    	
    	tiempo=(TextView) findViewById(R.id.tiempo);
    	
    	// Definimos el botón 'next' solo si está activado.
    	
		if (bpBotonSiguiente==true) {
			// next stays null when the button is off, so every later use of next is guarded by the
			// same flag.
			next=(ImageView) findViewById(R.id.next);
			// Disabled until an option is chosen, so 'next' cannot submit with respuestaEscogida
			// still 0.
			next.setEnabled(false);
		}
    	
    	// Carga del admob
		
	    adView = (AdView) findViewById(R.id.adView); // Encontrar el admob
	    adView.loadAd(new AdRequest()); // Cargar el admob
	    
	    // Definimos la layout para la configuración del fondo y el flash.
		
		fondo=(LinearLayout) findViewById(R.id.fondo);
		flash=(LinearLayout) findViewById(R.id.flash);

		// Definimos las acciones de los botones de opción.
		
		opcion1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        		// Each option stores its 1-based number, the same scale as respuestaCorrecta
        		// parsed from field 5 of the record.
        		respuestaEscogida=1;
        		opcion1.setBackgroundResource(R.drawable.botonpulsado);
        		opcion2.setBackgroundResource(R.drawable.boton);
        		opcion3.setBackgroundResource(R.drawable.boton);
        		opcion4.setBackgroundResource(R.drawable.boton);
        		// Tapping another option before 'next' only moves the selection; the last tap
        		// wins.
        		if (bpBotonSiguiente==true) {
          			next.setBackgroundResource(R.drawable.boton);
          			next.setEnabled(true);
        		} else {
          			// Submits straight away; a quick second tap can call siguienteVersus again for
          			// the same question.
          			siguienteVersus();
                }
              }
        });
          
		opcion2.setOnClickListener(new View.OnClickListener() {
		    	@Override
		        public void onClick(View v) {
		    		respuestaEscogida=2;
		    		opcion2.setBackgroundResource(R.drawable.botonpulsado);
		    		opcion4.setBackgroundResource(R.drawable.boton);
		    		opcion3.setBackgroundResource(R.drawable.boton);
		    		opcion1.setBackgroundResource(R.drawable.boton);
		    		if (bpBotonSiguiente==true) {
		      			next.setBackgroundResource(R.drawable.boton);
		      			next.setEnabled(true);
		    		} else {
		      			siguienteVersus();
		            }
		          }
		    });
		          
		opcion3.setOnClickListener(new View.OnClickListener() {
		    	@Override
		        public void onClick(View v) {
		    		respuestaEscogida=3;
		    		opcion3.setBackgroundResource(R.drawable.botonpulsado);
		    		opcion2.setBackgroundResource(R.drawable.boton);
		    		opcion4.setBackgroundResource(R.drawable.boton);
		    		opcion1.setBackgroundResource(R.drawable.boton);
		    		if (bpBotonSiguiente==true) {
		      			next.setBackgroundResource(R.drawable.boton);
		      			next.setEnabled(true);
		    		} else {
		      			siguienteVersus();
		            }
		          }
		    });
		          
		opcion4.setOnClickListener(new View.OnClickListener() {
		    	@Override
		        public void onClick(View v) {
		    		respuestaEscogida=4;
		    		opcion4.setBackgroundResource(R.drawable.botonpulsado);
		    		opcion2.setBackgroundResource(R.drawable.boton);
		    		opcion3.setBackgroundResource(R.drawable.boton);
		    		opcion1.setBackgroundResource(R.drawable.boton);
		    		if (bpBotonSiguiente==true) {
		      			next.setBackgroundResource(R.drawable.boton);
		      			next.setEnabled(true);
		    		} else {
		      			siguienteVersus();
		            }
		          }
		    });
		          
		    if (bpBotonSiguiente==true) {
        		// Pressing 'next' gives no new selection; siguienteVersus reads the value left in
        		// respuestaEscogida.
        		next.setOnClickListener(new View.OnClickListener() {
        		      @Override
        		      public void onClick(View v) {
        		         	  next.setBackgroundResource(R.drawable.botonpulsado);
        		              siguienteVersus();
        		            }
        		          });
		    }
		          
		    // Asignación de todos los textos
		    
		    bucleDeRelleno=0;
		    
		    // Must fill elArrayVersus before the reads below. The record layout used here is: [0]
		    // question, [1..4] options, [5] correct option 1-4, [6] category 1-10.
		    rellenarArrayVersus();
		    
		    pregunta.setText(elArrayVersus[0]);
		    // Question, options and 'next' start hidden and greyed out; the appearance timer
		    // reveals them, so they cannot be tapped before they show.
		    pregunta.setVisibility(View.INVISIBLE);
		    opcion1.setText(elArrayVersus[1]);
		    opcion1.setTextColor(Color.WHITE);
		    opcion1.setShadowLayer(2.0f,0.0f,0.0f, Color.BLACK);
		    opcion1.setBackgroundResource(R.drawable.botondesactivado);
		    opcion1.setVisibility(View.INVISIBLE);
		    opcion2.setText(elArrayVersus[2]);
		    opcion2.setTextColor(Color.WHITE);
		    opcion2.setShadowLayer(2.0f,0.0f,0.0f, Color.BLACK);
		    opcion2.setBackgroundResource(R.drawable.botondesactivado);
		    opcion2.setVisibility(View.INVISIBLE);
		    opcion3.setText(elArrayVersus[3]);
		    opcion3.setTextColor(Color.WHITE);
		    opcion3.setShadowLayer(2.0f,0.0f,0.0f, Color.BLACK);
		    opcion3.setBackgroundResource(R.drawable.botondesactivado);
		    opcion3.setVisibility(View.INVISIBLE);
		    opcion4.setText(elArrayVersus[4]);
		    opcion4.setTextColor(Color.WHITE);
		    opcion4.setShadowLayer(2.0f,0.0f,0.0f, Color.BLACK);
		    opcion4.setBackgroundResource(R.drawable.botondesactivado);
		    opcion4.setVisibility(View.INVISIBLE);
			if (bpBotonSiguiente==true){	
		        next.setBackgroundResource(R.drawable.botondesactivado);
		        next.setVisibility(View.INVISIBLE);
			}
		    // A non-numeric field 5 throws NumberFormatException here and stops the set-up of the
		    // turn.
		    respuestaCorrecta=Integer.parseInt(elArrayVersus[5]);
		    // Resetting to 0 means "nothing chosen yet", since 0 matches none of the options.
		    respuestaEscogida=0;
		    
		    // Fijamos la imagen de fondo según la categoría de la pregunta.
		    
		    ponerFondoVersus();
		    
		    // Actualización del tiempo.
		    
		    tiempo.setText("20");
		    tiempo.setTextColor(Color.GREEN);
		    
		    // Reset before either timer starts, so the reveal restarts from zero on every turn.
		    tiempoAparicion=0;
		    // The timer depends on the button mode. Both timers must have been created before this
		    // method runs.
		    if (bpBotonSiguiente==true) {
		    	aparecePregunta1Versus.start();
		    } else {
		    	aparecePregunta2Versus.start();
		    }
		        
	}
	
    /**
     * Puts the icon for category tipo (1-10) in a progress cell. Any other value leaves the old
     * image but still clears the highlight.
     */
    public void asignarCategoria(ImageView categoria, int tipo) {
    	
    	// Asignamos la imagen de la categoría a la casilla
    	
    	switch (tipo) {
    	
    	case 1: {
        	categoria.setImageResource(R.drawable.blogica);
        	break;
    	}
        
    	case 2: {
        	categoria.setImageResource(R.drawable.bpalabras);
        	break;
        }
    
        case 3: {
        	categoria.setImageResource(R.drawable.bciencias);
        	break;
        }
    
        case 4: {
        	categoria.setImageResource(R.drawable.bmusica);
        	break;
        }
    
        case 5: {
        	categoria.setImageResource(R.drawable.bhistoria);
        	break;
        }
    
        case 6: {
        	categoria.setImageResource(R.drawable.bcineytv);
        	break;
        }
    
        case 7: {
        	categoria.setImageResource(R.drawable.btecnologia);
        	break;
        }
    
        case 8: {
        	categoria.setImageResource(R.drawable.bdeportes);
        	break;
        }
    
        case 9: {
        	categoria.setImageResource(R.drawable.bgeografia);
        	break;
        }
    
        case 10: {
        	categoria.setImageResource(R.drawable.bliteratura);
        	break;
        }
     
    	}
		// Applied after the switch, so every cell begins as "not current" whatever tipo is.
		categoria.setBackgroundResource(R.drawable.notcurrent);
    	
    }
    
    
    /**
     * Highlights cell preguntaActual+1 and colours the cell before it by the stored result.
     * Example: preguntaActual=3 highlights categoria4 and marks categoria3 with pregunta3. At 0 no
     * earlier cell exists, and values past 9 change nothing.
     */
    public void iluminarActual() {
    	
    	// Iluminamos la casilla de la pregunta actual y marcamos el resultado de la anterior
    	
    	switch (preguntaActual) {
    	
    	case 0: {
        	categoria1.setBackgroundResource(R.drawable.current);
        	break;
    	}
        
    	case 1: {
        	categoria2.setBackgroundResource(R.drawable.current);
        	// pregunta1..9 must already be set by marcarPregunta for the earlier index, or the
        	// cell shows the default false as wrong.
        	if (pregunta1==true){
        		categoria1.setBackgroundResource(R.drawable.right);
        	} else {
        		categoria1.setBackgroundResource(R.drawable.wrong);
        	}
        	break;
        }
    
        case 2: {
        	categoria3.setBackgroundResource(R.drawable.current);
        	if (pregunta2==true){
        		categoria2.setBackgroundResource(R.drawable.right);
        	} else {
        		categoria2.setBackgroundResource(R.drawable.wrong);
        	}
        	break;
        }
    
        case 3: {
        	categoria4.setBackgroundResource(R.drawable.current);
        	if (pregunta3==true){
        		categoria3.setBackgroundResource(R.drawable.right);
        	} else {
        		categoria3.setBackgroundResource(R.drawable.wrong);
        	}
        	break;
        }
    
        case 4: {
        	categoria5.setBackgroundResource(R.drawable.current);
        	if (pregunta4==true){
        		categoria4.setBackgroundResource(R.drawable.right);
        	} else {
        		categoria4.setBackgroundResource(R.drawable.wrong);
        	}
        	break;
        }
    
        case 5: {
        	categoria6.setBackgroundResource(R.drawable.current);
        	if (pregunta5==true){
        		categoria5.setBackgroundResource(R.drawable.right);
        	} else {
        		categoria5.setBackgroundResource(R.drawable.wrong);
        	}
        	break;
        }
    
        case 6: {
        	categoria7.setBackgroundResource(R.drawable.current);
        	if (pregunta6==true){
        		categoria6.setBackgroundResource(R.drawable.right);
        	} else {
        		categoria6.setBackgroundResource(R.drawable.wrong);
        	}
        	break;
        }
    
        case 7: {
        	categoria8.setBackgroundResource(R.drawable.current);
        	if (pregunta7==true){
        		categoria7.setBackgroundResource(R.drawable.right);
        	} else {
        		categoria7.setBackgroundResource(R.drawable.wrong);
        	}
        	break;
        }
    
        case 8: {
        	categoria9.setBackgroundResource(R.drawable.current);
        	if (pregunta8==true){
        		categoria8.setBackgroundResource(R.drawable.right);
        	} else {
        		categoria8.setBackgroundResource(R.drawable.wrong);
        	}
        	break;
        }
    
        case 9: {
        	categoria10.setBackgroundResource(R.drawable.current);
        	if (pregunta9==true){
        		categoria9.setBackgroundResource(R.drawable.right);
        	} else {
        		categoria9.setBackgroundResource(R.drawable.wrong);
        	}
        	break;
        }
     
    	}
    
    }

    
    
    /**
     * The category sits at offset 6 from numPregunta in elArray, so numPregunta must point to the
     * start of a record. Example: numPregunta=14 reads elArray[20].
     */
    public void ponerFondo() {
    	
    	// Configuramos el tipo de fondo en función de la categoría
    	
    	switch (Integer.parseInt(elArray[numPregunta+6])) {
    	
        case 1: {
        	fondo.setBackgroundResource(R.drawable.logica);
        	break;
        }
        
    	case 2: {
        	fondo.setBackgroundResource(R.drawable.palabras);
        	break;
        }
    
        case 3: {
        	fondo.setBackgroundResource(R.drawable.ciencias);
        	break;
        }
    
        case 4: {
        	fondo.setBackgroundResource(R.drawable.musica);
        	break;
        }
    
        case 5: {
        	fondo.setBackgroundResource(R.drawable.historia);
        	break;
        }
    
        case 6: {
        	fondo.setBackgroundResource(R.drawable.cineytv);
        	break;
        }
    
        case 7: {
        	fondo.setBackgroundResource(R.drawable.tecnologia);
        	break;
        }
    
        case 8: {
        	fondo.setBackgroundResource(R.drawable.deportes);
        	break;
        }
    
        case 9: {
        	fondo.setBackgroundResource(R.drawable.geografia);
        	break;
        }
    
        case 10: {
        	fondo.setBackgroundResource(R.drawable.arteyliteratura);
        	break;
        }
     
    	}
    	
    }
    
    
    
    /**
     * Same mapping as ponerFondo, but the endless mode always reads a single record, so the
     * category is fixed at index 6.
     */
    public void ponerFondoInfinito() {
    	
    	// Configuramos el tipo de fondo en función de la categoría
    	
    	switch (Integer.parseInt(elArrayInfinito[6])) {
    	
        case 1: {
        	fondo.setBackgroundResource(R.drawable.logica);
        	break;
        }
        
    	case 2: {
        	fondo.setBackgroundResource(R.drawable.palabras);
        	break;
        }
    
        case 3: {
        	fondo.setBackgroundResource(R.drawable.ciencias);
        	break;
        }
    
        case 4: {
        	fondo.setBackgroundResource(R.drawable.musica);
        	break;
        }
    
        case 5: {
        	fondo.setBackgroundResource(R.drawable.historia);
        	break;
        }
    
        case 6: {
        	fondo.setBackgroundResource(R.drawable.cineytv);
        	break;
        }
    
        case 7: {
        	fondo.setBackgroundResource(R.drawable.tecnologia);
        	break;
        }
    
        case 8: {
        	fondo.setBackgroundResource(R.drawable.deportes);
        	break;
        }
    
        case 9: {
        	fondo.setBackgroundResource(R.drawable.geografia);
        	break;
        }
    
        case 10: {
        	fondo.setBackgroundResource(R.drawable.arteyliteratura);
        	break;
        }
     
    	}
    	
    }
    
    
    /**
     * Same mapping again for the versus record; category values must stay in step with
     * asignarCategoria and the aciertos counters.
     */
    public void ponerFondoVersus() {
    	
    	// Configuramos el tipo de fondo en función de la categoría
    	
    	switch (Integer.parseInt(elArrayVersus[6])) {
    	
        case 1: {
        	fondo.setBackgroundResource(R.drawable.logica);
        	break;
        }
        
    	case 2: {
        	fondo.setBackgroundResource(R.drawable.palabras);
        	break;
        }
    
        case 3: {
        	fondo.setBackgroundResource(R.drawable.ciencias);
        	break;
        }
    
        case 4: {
        	fondo.setBackgroundResource(R.drawable.musica);
        	break;
        }
    
        case 5: {
        	fondo.setBackgroundResource(R.drawable.historia);
        	break;
        }
    
        case 6: {
        	fondo.setBackgroundResource(R.drawable.cineytv);
        	break;
        }
    
        case 7: {
        	fondo.setBackgroundResource(R.drawable.tecnologia);
        	break;
        }
    
        case 8: {
        	fondo.setBackgroundResource(R.drawable.deportes);
        	break;
        }
    
        case 9: {
        	fondo.setBackgroundResource(R.drawable.geografia);
        	break;
        }
    
        case 10: {
        	fondo.setBackgroundResource(R.drawable.arteyliteratura);
        	break;
        }
     
    	}
    	
    }
    
    
    /**
     * Marks the correct option with the off-style background and amber text (255,204,0).
     * respuestaCorrecta outside 1-4 marks nothing.
     */
    public void marcarCorrecta(){
    	
    	// Cambiamos el color de fondo y de la letra según el caso
    	
    	switch (respuestaCorrecta) {
    	
        case 1: {
        	opcion1.setBackgroundResource(R.drawable.botonmenuoff);
        	opcion1.setTextColor(Color.rgb(255,204,0));
        	break;
        }
        
    	case 2: {
        	opcion2.setBackgroundResource(R.drawable.botonmenuoff);
        	opcion2.setTextColor(Color.rgb(255,204,0));
        	break;
        }
    
        case 3: {
        	opcion3.setBackgroundResource(R.drawable.botonmenuoff);
        	opcion3.setTextColor(Color.rgb(255,204,0));
        	break;
        }
    
        case 4: {
        	opcion4.setBackgroundResource(R.drawable.botonmenuoff);
        	opcion4.setTextColor(Color.rgb(255,204,0));
        	break;
        }
     
    	}
    	
    }

    
    
    /**
     * Stores the result for indexes 0-8 only. Index 9, the tenth cell, has no field, so its result
     * is never stored and iluminarActual never colours categoria10 by result.
     */
    public void marcarPregunta(boolean estado){
    	
    	// Guardamos el resultado de la pregunta actual
    	
    	switch (preguntaActual) {
    	
        case 0: {
        	pregunta1=estado;
        	break;
        }
        
    	case 1: {
        	pregunta2=estado;
        	break;
        }
    
        case 2: {
        	pregunta3=estado;
        	break;
        }
    
        case 3: {
        	pregunta4=estado;
        	break;
        }
    
        case 4: {
        	pregunta5=estado;
        	break;
        }
    
        case 5: {
        	pregunta6=estado;
        	break;
        }
    
        case 6: {
        	pregunta7=estado;
        	break;
        }
    
        case 7: {
        	pregunta8=estado;
        	break;
        }
    
        case 8: {
        	pregunta9=estado;
        	break;
        }
     
    	}
    	
    }
    
    
    /**
     * Returns the category with the most correct answers. Ties go to the earliest category in the
     * fixed order Lógica, Palabras, Ciencias and so on. Example: Música 3 and Deportes 3 as the
     * top score returns "Música".
     */
    public String mejorCategoria() {
    	
    	// Se devuelve el nombre de la categoría con mayor número de aciertos
    	
    	String palabra;
    	
    	// When every counter is 0, this first test passes, so the result is "Lógica".
    	if (aciertosLogica >= aciertosPalabras && aciertosLogica >= aciertosCiencias && aciertosLogica >= aciertosMusica && aciertosLogica >= aciertosHistoria && aciertosLogica >= aciertosCineytv && aciertosLogica >= aciertosTecnologia && aciertosLogica >= aciertosDeportes && aciertosLogica >= aciertosGeografia && aciertosLogica >= aciertosArteyliteratura) {
    		palabra="Lógica";
    	} else {
        	if (aciertosPalabras >= aciertosLogica && aciertosPalabras >= aciertosCiencias && aciertosPalabras >= aciertosMusica && aciertosPalabras >= aciertosHistoria && aciertosPalabras >= aciertosCineytv && aciertosPalabras >= aciertosTecnologia && aciertosPalabras >= aciertosDeportes && aciertosPalabras >= aciertosGeografia && aciertosPalabras >= aciertosArteyliteratura) {
        		palabra="Palabras";
        	} else {
        		if (aciertosCiencias >= aciertosLogica && aciertosCiencias >= aciertosPalabras && aciertosCiencias >= aciertosMusica && aciertosCiencias >= aciertosHistoria && aciertosCiencias >= aciertosCineytv && aciertosCiencias >= aciertosTecnologia && aciertosCiencias >= aciertosDeportes && aciertosCiencias >= aciertosGeografia && aciertosCiencias >= aciertosArteyliteratura) {
            		palabra="Ciencias";
            	} else {
            		if (aciertosMusica >= aciertosLogica && aciertosMusica >= aciertosPalabras && aciertosMusica >= aciertosCiencias && aciertosMusica >= aciertosHistoria && aciertosMusica >= aciertosCineytv && aciertosMusica >= aciertosTecnologia && aciertosMusica >= aciertosDeportes && aciertosMusica >= aciertosGeografia && aciertosMusica >= aciertosArteyliteratura) {
                		palabra="Música";
                	} else {
                		if (aciertosHistoria >= aciertosLogica && aciertosHistoria >= aciertosPalabras && aciertosHistoria >= aciertosCiencias && aciertosHistoria >= aciertosMusica && aciertosHistoria >= aciertosCineytv && aciertosHistoria >= aciertosTecnologia && aciertosHistoria >= aciertosDeportes && aciertosHistoria >= aciertosGeografia && aciertosHistoria >= aciertosArteyliteratura) {
                    		palabra="Historia";
                    	} else {
                    		if (aciertosCineytv >= aciertosLogica && aciertosCineytv >= aciertosPalabras && aciertosCineytv >= aciertosCiencias && aciertosCineytv >= aciertosMusica && aciertosCineytv >= aciertosHistoria && aciertosCineytv >= aciertosTecnologia && aciertosCineytv >= aciertosDeportes && aciertosCineytv >= aciertosGeografia && aciertosCineytv >= aciertosArteyliteratura) {
                        		palabra="Cine y televisión";
                        	} else {
                        		if (aciertosTecnologia >= aciertosLogica && aciertosTecnologia >= aciertosPalabras && aciertosTecnologia >= aciertosCiencias && aciertosTecnologia >= aciertosMusica && aciertosTecnologia >= aciertosHistoria && aciertosTecnologia >= aciertosCineytv && aciertosTecnologia >= aciertosDeportes && aciertosTecnologia >= aciertosGeografia && aciertosTecnologia >= aciertosArteyliteratura) {
                            		palabra="Tecnología";
                            	} else {
                    				if (aciertosDeportes >= aciertosLogica && aciertosDeportes >= aciertosPalabras && aciertosDeportes >= aciertosCiencias && aciertosDeportes >= aciertosMusica && aciertosDeportes >= aciertosHistoria && aciertosDeportes >= aciertosCineytv && aciertosDeportes >= aciertosTecnologia && aciertosDeportes >= aciertosGeografia && aciertosDeportes >= aciertosArteyliteratura) {
                    		    		palabra="Deportes";
                    		    	} else {
                    					if (aciertosGeografia >= aciertosLogica && aciertosGeografia >= aciertosPalabras && aciertosGeografia >= aciertosCiencias && aciertosGeografia >= aciertosMusica && aciertosGeografia >= aciertosHistoria && aciertosGeografia >= aciertosCineytv && aciertosGeografia >= aciertosTecnologia && aciertosGeografia >= aciertosDeportes && aciertosGeografia >= aciertosArteyliteratura) {
                        		    		palabra="Geografía";
                        		    	} else {
                        		    		// Reached only when all other nine lost, so Arte y
                        		    		// literatura has the highest count on its own; it
                        		    		// needs no comparison.
                        		    		palabra="Arte y literatura";
                        		    	}
                    		    	}
                            	}
                        	}
                    	}
                	}
            	}
        	}
    	}
    	
    	return palabra;
    	
    }
    
}
