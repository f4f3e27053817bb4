package es.evvevik;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

public class TesterActivity extends Activity {
    private String[] elArray;
    
    private int correctas;
    private int numPregunta;
    private int tiempoPartida;
    private int preguntaActual;
    private int respuestaCorrecta;
    private int respuestaEscogida;
    private int tempScore;
    
    private boolean bpLogroConsecutivasLogica1;
    private boolean bpLogroConsecutivasLogica2;
    private boolean bpLogroConsecutivasLogica3;
    private boolean bpLogroConsecutivasPalabras1;
    private boolean bpLogroConsecutivasPalabras2;
    private boolean bpLogroConsecutivasPalabras3;
    private boolean bpLogroConsecutivasCiencias1;
    private boolean bpLogroConsecutivasCiencias2;
    private boolean bpLogroConsecutivasCiencias3;
    private boolean bpLogroConsecutivasMusica1;
    private boolean bpLogroConsecutivasMusica2;
    private boolean bpLogroConsecutivasMusica3;
    private boolean bpLogroConsecutivasHistoria1;
    private boolean bpLogroConsecutivasHistoria2;
    private boolean bpLogroConsecutivasHistoria3;
    private boolean bpLogroConsecutivasCineytv1;
    private boolean bpLogroConsecutivasCineytv2;
    private boolean bpLogroConsecutivasCineytv3;
    private boolean bpLogroConsecutivasTecnologia1;
    private boolean bpLogroConsecutivasTecnologia2;
    private boolean bpLogroConsecutivasTecnologia3;
    private boolean bpLogroConsecutivasDeportes1;
    private boolean bpLogroConsecutivasDeportes2;
    private boolean bpLogroConsecutivasDeportes3;
    private boolean bpLogroConsecutivasGeografia1;
    private boolean bpLogroConsecutivasGeografia2;
    private boolean bpLogroConsecutivasGeografia3;
    private boolean bpLogroConsecutivasArteyliteratura1;
    private boolean bpLogroConsecutivasArteyliteratura2;
    private boolean bpLogroConsecutivasArteyliteratura3;
    
    private int cuentaConsecutivasLogica;
    private int cuentaConsecutivasPalabras;
    private int cuentaConsecutivasCiencias;
    private int cuentaConsecutivasMusica;
    private int cuentaConsecutivasHistoria;
    private int cuentaConsecutivasCineytv;
    private int cuentaConsecutivasTecnologia;
    private int cuentaConsecutivasDeportes;
    private int cuentaConsecutivasGeografia;
    private int cuentaConsecutivasArteyliteratura;
    private TextView tiempo;
    private TextView puntuacionJuego;
    private TextView opcion1;
    private TextView opcion2;
    private TextView opcion3;
    private TextView opcion4;
    private TextView siguiente;
    private ImageView next;
    private boolean bpBotonSiguiente;
    private boolean logica;
    private boolean palabras;
    private boolean musica;
    private boolean historia;
    private boolean ciencias;
    private boolean cineytv;
    private boolean tecnologia;
    private boolean deportes;
    private boolean geografia;
    private boolean arteyliteratura;
    
    private CountDownTimer espera;
    
    /**
     * Judges the option stored in respuestaEscogida against respuestaCorrecta, then updates the
     * score and marks the buttons. It then stops the clocks, adds the elapsed time, locks the
     * inputs and moves on to the next question. This must run only once per question, since it
     * advances numPregunta every time it is called.
     */
    public void siguiente(){
    	 // Se pulsa opcion 1, comprobamos todo.
        if(respuestaEscogida==1){
        	// Si acierto
	       	if(respuestaCorrecta==1){
	       		// Actualizamos el n correctas y sumamos el tempScore
	            correctas++;
	            // Every correct answer earns a base of 50 points, whatever its category. The
	            // streak bonus from the switch below is added on top of this.
	            tempScore=tempScore + 50;
	            // Vamos a ver si es de una categoria concreta, y si lo es comprobamos que cumpla los requisitos de consecutivas
	            // y si cumple, sumamos los puntos del logro respectivo.
	            switch(Integer.parseInt(elArray[numPregunta+6])){
	            	case 1: // Logica
	            		// This flag records that at least one Logica question was answered
	            		// correctly in this game. It is only ever set to true here, never cleared.
	            		// The same pattern is used for every category below.
	            		logica=true;
	            		// The streak bonuses test the count as it stands before this answer is
	            		// added to it, so 4, 9 and 14 mean that this answer is the fifth, tenth or
	            		// fifteenth consecutive hit. The count is never changed in this method, so
	            		// it has to be kept up to date somewhere else.
	            		if(!bpLogroConsecutivasLogica1 && cuentaConsecutivasLogica==4)
	            			tempScore=tempScore + 500;
	            		// Each of the three tiers has its own flag and fires only at its exact
	            		// count, so a single answer can earn at most one tier bonus. For example,
	            		// a streak reaching ten hits pays 50 + 2500 = 2550 on that answer.
	            		if(!bpLogroConsecutivasLogica2 && cuentaConsecutivasLogica==9)
	            			tempScore=tempScore + 2500;
	            		// The bonus added here only changes tempScore, and this method never sets
	            		// bpLogroConsecutivasLogica3. Whatever stops the 5000 from being paid
	            		// twice has to set that flag elsewhere.
	            		if(!bpLogroConsecutivasLogica3 && cuentaConsecutivasLogica==14)
	            			tempScore=tempScore + 5000;
	            		break;
	            	case 2: // Palabras
	            		palabras=true;
	            		if(!bpLogroConsecutivasPalabras1 && cuentaConsecutivasPalabras==4)
	            			tempScore=tempScore + 500;
	            		if(!bpLogroConsecutivasPalabras2 && cuentaConsecutivasPalabras==9)
	            			tempScore=tempScore + 2500;
	            		if(!bpLogroConsecutivasPalabras3 && cuentaConsecutivasPalabras==14)
	            			tempScore=tempScore + 5000;
	            		break;
	            	case 3: // Ciencias
	            		ciencias=true;
	            		if(!bpLogroConsecutivasCiencias1 && cuentaConsecutivasCiencias==4)
	            			tempScore=tempScore + 500;
	            		if(!bpLogroConsecutivasCiencias2 && cuentaConsecutivasCiencias==9)
	            			tempScore=tempScore + 2500;
	            		if(!bpLogroConsecutivasCiencias3 && cuentaConsecutivasCiencias==14)
	            			tempScore=tempScore + 5000;
	            		break;
	            	case 4: // Música
	            		musica=true;
	            		if(!bpLogroConsecutivasMusica1 && cuentaConsecutivasMusica==4)
	            			tempScore=tempScore + 500;
	            		if(!bpLogroConsecutivasMusica2 && cuentaConsecutivasMusica==9)
	            			tempScore=tempScore + 2500;
	            		if(!bpLogroConsecutivasMusica3 && cuentaConsecutivasMusica==14)
	            			tempScore=tempScore + 5000;
	            		break;
	            	case 5: // Historia
	            		historia=true;
	            		if(!bpLogroConsecutivasHistoria1 && cuentaConsecutivasHistoria==4)
	            			tempScore=tempScore + 500;
	            		if(!bpLogroConsecutivasHistoria2 && cuentaConsecutivasHistoria==9)
	            			tempScore=tempScore + 2500;
	            		if(!bpLogroConsecutivasHistoria3 && cuentaConsecutivasHistoria==14)
	            			tempScore=tempScore + 5000;
	            		break;
	            	case 6: // Cineytv
	            		cineytv=true;
	            		if(!bpLogroConsecutivasCineytv1 && cuentaConsecutivasCineytv==4)
	            			tempScore=tempScore + 500;
	            		if(!bpLogroConsecutivasCineytv2 && cuentaConsecutivasCineytv==9)
	            			tempScore=tempScore + 2500;
	            		if(!bpLogroConsecutivasCineytv3 && cuentaConsecutivasCineytv==14)
	            			tempScore=tempScore + 5000;
	            		break;
	            	case 7: // Tecnología
	            		tecnologia=true;
	            		if(!bpLogroConsecutivasTecnologia1 && cuentaConsecutivasTecnologia==4)
	            			tempScore=tempScore + 500;
	            		if(!bpLogroConsecutivasTecnologia2 && cuentaConsecutivasTecnologia==9)
	            			tempScore=tempScore + 2500;
	            		if(!bpLogroConsecutivasTecnologia3 && cuentaConsecutivasTecnologia==14)
	            			tempScore=tempScore + 5000;
	            		break;
	            	case 8: // Deportes
	            		deportes=true;
	            		if(!bpLogroConsecutivasDeportes1 && cuentaConsecutivasDeportes==4)
	            			tempScore=tempScore + 500;
	            		if(!bpLogroConsecutivasDeportes2 && cuentaConsecutivasDeportes==9)
	            			tempScore=tempScore + 2500;
	            		if(!bpLogroConsecutivasDeportes3 && cuentaConsecutivasDeportes==14)
	            			tempScore=tempScore + 5000;
	            		break;
	            	case 9: // Geografia
	            		geografia=true;
	            		if(!bpLogroConsecutivasGeografia1 && cuentaConsecutivasGeografia==4)
	            			tempScore=tempScore + 500;
	            		if(!bpLogroConsecutivasGeografia2 && cuentaConsecutivasGeografia==9)
	            			tempScore=tempScore + 2500;
	            		if(!bpLogroConsecutivasGeografia3 && cuentaConsecutivasGeografia==14)
	            			tempScore=tempScore + 5000;
	            		break;
	            	case 10: // Arte y literatura
	            		arteyliteratura=true;
	            		if(!bpLogroConsecutivasArteyliteratura1 && cuentaConsecutivasArteyliteratura==4)
	            			tempScore=tempScore + 500;
	            		if(!bpLogroConsecutivasArteyliteratura2 && cuentaConsecutivasArteyliteratura==9)
	            			tempScore=tempScore + 2500;
	            		if(!bpLogroConsecutivasArteyliteratura3 && cuentaConsecutivasArteyliteratura==14)
	            			tempScore=tempScore + 5000;
	            		break;
	            }
	            // The score label is refreshed only on a correct answer, because a wrong answer or
	            // a timeout leaves tempScore unchanged.
	            puntuacionJuego.setText(tempScore + "");
	            
	       		opcion1.setBackgroundResource(R.drawable.botoncorrecto);
	       		
	       		marcarPregunta(true);
	       	}
	       	// Si fallo
	       	else{
	       		opcion1.setBackgroundResource(R.drawable.botonincorrecto);
	       		// After a wrong choice, the pressed button is shown in the incorrect style, and
	       		// marcarCorrecta is then called to reveal the right option as well.
	       		marcarCorrecta();
	       		
	       		marcarPregunta(false);
	       	}
        }
        // Se pulsa opcion 2, comprobamos todo
        else if(respuestaEscogida==2){
        	// Si acierto
	       	if(respuestaCorrecta==2){
	       		// Actualizamos el n correctas y sumamos el tempScore
	            correctas++;
	            tempScore=tempScore + 50;	            
	            // Vamos a ver si es de una categoria concreta, y si lo es comprobamos que cumpla los requisitos de consecutivas
	            // y si cumple, sumamos los puntos del logro respectivo.
	            switch(Integer.parseInt(elArray[numPregunta+6])){
	            case 1: // Logica
            		logica=true;
            		if(!bpLogroConsecutivasLogica1 && cuentaConsecutivasLogica==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasLogica2 && cuentaConsecutivasLogica==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasLogica3 && cuentaConsecutivasLogica==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 2: // Palabras
            		palabras=true;
            		if(!bpLogroConsecutivasPalabras1 && cuentaConsecutivasPalabras==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasPalabras2 && cuentaConsecutivasPalabras==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasPalabras3 && cuentaConsecutivasPalabras==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 3: // Ciencias
            		ciencias=true;
            		if(!bpLogroConsecutivasCiencias1 && cuentaConsecutivasCiencias==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasCiencias2 && cuentaConsecutivasCiencias==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasCiencias3 && cuentaConsecutivasCiencias==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 4: // Música
            		musica=true;
            		if(!bpLogroConsecutivasMusica1 && cuentaConsecutivasMusica==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasMusica2 && cuentaConsecutivasMusica==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasMusica3 && cuentaConsecutivasMusica==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 5: // Historia
            		historia=true;
            		if(!bpLogroConsecutivasHistoria1 && cuentaConsecutivasHistoria==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasHistoria2 && cuentaConsecutivasHistoria==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasHistoria3 && cuentaConsecutivasHistoria==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 6: // Cineytv
            		cineytv=true;
            		if(!bpLogroConsecutivasCineytv1 && cuentaConsecutivasCineytv==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasCineytv2 && cuentaConsecutivasCineytv==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasCineytv3 && cuentaConsecutivasCineytv==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 7: // Tecnología
            		tecnologia=true;
            		if(!bpLogroConsecutivasTecnologia1 && cuentaConsecutivasTecnologia==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasTecnologia2 && cuentaConsecutivasTecnologia==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasTecnologia3 && cuentaConsecutivasTecnologia==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 8: // Deportes
            		deportes=true;
            		if(!bpLogroConsecutivasDeportes1 && cuentaConsecutivasDeportes==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasDeportes2 && cuentaConsecutivasDeportes==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasDeportes3 && cuentaConsecutivasDeportes==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 9: // Geografia
            		geografia=true;
            		if(!bpLogroConsecutivasGeografia1 && cuentaConsecutivasGeografia==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasGeografia2 && cuentaConsecutivasGeografia==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasGeografia3 && cuentaConsecutivasGeografia==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 10: // Arte y literatura
            		arteyliteratura=true;
            		if(!bpLogroConsecutivasArteyliteratura1 && cuentaConsecutivasArteyliteratura==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasArteyliteratura2 && cuentaConsecutivasArteyliteratura==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasArteyliteratura3 && cuentaConsecutivasArteyliteratura==14)
            			tempScore=tempScore + 5000;
            		break;
            	}
	            puntuacionJuego.setText(tempScore + "");
	            
	       		opcion2.setBackgroundResource(R.drawable.botoncorrecto);
	       		
	       		marcarPregunta(true);
	       	}
	       	// Si fallo
	       	else{
	       		opcion2.setBackgroundResource(R.drawable.botonincorrecto);
	       		marcarCorrecta();
	       		
	       		marcarPregunta(false);
	       	}
        }
        // Se pulsa opcion 3, comprobamos todo
        else if(respuestaEscogida==3){
        	// Si acierto
	       	if(respuestaCorrecta==3){
	       		// Actualizamos el n correctas y sumamos el tempScore
	            correctas++;
	            tempScore=tempScore + 50;	            
	            // Vamos a ver si es de una categoria concreta, y si lo es comprobamos que cumpla los requisitos de consecutivas
	            // y si cumple, sumamos los puntos del logro respectivo.
	            switch(Integer.parseInt(elArray[numPregunta+6])){
	            case 1: // Logica
            		logica=true;
            		if(!bpLogroConsecutivasLogica1 && cuentaConsecutivasLogica==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasLogica2 && cuentaConsecutivasLogica==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasLogica3 && cuentaConsecutivasLogica==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 2: // Palabras
            		palabras=true;
            		if(!bpLogroConsecutivasPalabras1 && cuentaConsecutivasPalabras==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasPalabras2 && cuentaConsecutivasPalabras==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasPalabras3 && cuentaConsecutivasPalabras==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 3: // Ciencias
            		ciencias=true;
            		if(!bpLogroConsecutivasCiencias1 && cuentaConsecutivasCiencias==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasCiencias2 && cuentaConsecutivasCiencias==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasCiencias3 && cuentaConsecutivasCiencias==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 4: // Música
            		musica=true;
            		if(!bpLogroConsecutivasMusica1 && cuentaConsecutivasMusica==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasMusica2 && cuentaConsecutivasMusica==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasMusica3 && cuentaConsecutivasMusica==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 5: // Historia
            		historia=true;
            		if(!bpLogroConsecutivasHistoria1 && cuentaConsecutivasHistoria==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasHistoria2 && cuentaConsecutivasHistoria==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasHistoria3 && cuentaConsecutivasHistoria==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 6: // Cineytv
            		cineytv=true;
            		if(!bpLogroConsecutivasCineytv1 && cuentaConsecutivasCineytv==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasCineytv2 && cuentaConsecutivasCineytv==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasCineytv3 && cuentaConsecutivasCineytv==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 7: // Tecnología
            		tecnologia=true;
            		if(!bpLogroConsecutivasTecnologia1 && cuentaConsecutivasTecnologia==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasTecnologia2 && cuentaConsecutivasTecnologia==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasTecnologia3 && cuentaConsecutivasTecnologia==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 8: // Deportes
            		deportes=true;
            		if(!bpLogroConsecutivasDeportes1 && cuentaConsecutivasDeportes==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasDeportes2 && cuentaConsecutivasDeportes==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasDeportes3 && cuentaConsecutivasDeportes==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 9: // Geografia
            		geografia=true;
            		if(!bpLogroConsecutivasGeografia1 && cuentaConsecutivasGeografia==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasGeografia2 && cuentaConsecutivasGeografia==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasGeografia3 && cuentaConsecutivasGeografia==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 10: // Arte y literatura
            		arteyliteratura=true;
            		if(!bpLogroConsecutivasArteyliteratura1 && cuentaConsecutivasArteyliteratura==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasArteyliteratura2 && cuentaConsecutivasArteyliteratura==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasArteyliteratura3 && cuentaConsecutivasArteyliteratura==14)
            			tempScore=tempScore + 5000;
            		break;
            	}
	            puntuacionJuego.setText(tempScore + "");
	            
	       		opcion3.setBackgroundResource(R.drawable.botoncorrecto);	       	
	       		
	       		marcarPregunta(true);
	       	}
	       	// Si fallo
	       	else{
	       		opcion3.setBackgroundResource(R.drawable.botonincorrecto);
	       		marcarCorrecta();
	       		
	       		marcarPregunta(false);
	       	}
        }
        // Se pulsa opcion 4, comprobamos todo
        else if(respuestaEscogida==4){
        	// Si acierto
	       	if(respuestaCorrecta==4){
	       		// Actualizamos el n correctas y sumamos el tempScore
	            correctas++;
	            tempScore=tempScore + 50;	            
	            // Vamos a ver si es de una categoria concreta, y si lo es comprobamos que cumpla los requisitos de consecutivas
	            // y si cumple, sumamos los puntos del logro respectivo.
	            switch(Integer.parseInt(elArray[numPregunta+6])){
	            case 1: // Logica
            		logica=true;
            		if(!bpLogroConsecutivasLogica1 && cuentaConsecutivasLogica==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasLogica2 && cuentaConsecutivasLogica==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasLogica3 && cuentaConsecutivasLogica==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 2: // Palabras
            		palabras=true;
            		if(!bpLogroConsecutivasPalabras1 && cuentaConsecutivasPalabras==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasPalabras2 && cuentaConsecutivasPalabras==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasPalabras3 && cuentaConsecutivasPalabras==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 3: // Ciencias
            		ciencias=true;
            		if(!bpLogroConsecutivasCiencias1 && cuentaConsecutivasCiencias==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasCiencias2 && cuentaConsecutivasCiencias==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasCiencias3 && cuentaConsecutivasCiencias==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 4: // Música
            		musica=true;
            		if(!bpLogroConsecutivasMusica1 && cuentaConsecutivasMusica==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasMusica2 && cuentaConsecutivasMusica==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasMusica3 && cuentaConsecutivasMusica==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 5: // Historia
            		historia=true;
            		if(!bpLogroConsecutivasHistoria1 && cuentaConsecutivasHistoria==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasHistoria2 && cuentaConsecutivasHistoria==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasHistoria3 && cuentaConsecutivasHistoria==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 6: // Cineytv
            		cineytv=true;
            		if(!bpLogroConsecutivasCineytv1 && cuentaConsecutivasCineytv==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasCineytv2 && cuentaConsecutivasCineytv==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasCineytv3 && cuentaConsecutivasCineytv==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 7: // Tecnología
            		tecnologia=true;
            		if(!bpLogroConsecutivasTecnologia1 && cuentaConsecutivasTecnologia==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasTecnologia2 && cuentaConsecutivasTecnologia==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasTecnologia3 && cuentaConsecutivasTecnologia==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 8: // Deportes
            		deportes=true;
            		if(!bpLogroConsecutivasDeportes1 && cuentaConsecutivasDeportes==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasDeportes2 && cuentaConsecutivasDeportes==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasDeportes3 && cuentaConsecutivasDeportes==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 9: // Geografia
            		geografia=true;
            		if(!bpLogroConsecutivasGeografia1 && cuentaConsecutivasGeografia==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasGeografia2 && cuentaConsecutivasGeografia==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasGeografia3 && cuentaConsecutivasGeografia==14)
            			tempScore=tempScore + 5000;
            		break;
            	case 10: // Arte y literatura
            		arteyliteratura=true;
            		if(!bpLogroConsecutivasArteyliteratura1 && cuentaConsecutivasArteyliteratura==4)
            			tempScore=tempScore + 500;
            		if(!bpLogroConsecutivasArteyliteratura2 && cuentaConsecutivasArteyliteratura==9)
            			tempScore=tempScore + 2500;
            		if(!bpLogroConsecutivasArteyliteratura3 && cuentaConsecutivasArteyliteratura==14)
            			tempScore=tempScore + 5000;
            		break;
            	}
	            puntuacionJuego.setText(tempScore + "");
	            
	       		opcion4.setBackgroundResource(R.drawable.botoncorrecto);
	       	
	       		marcarPregunta(true);
	       	}
	       	// Si fallo
	       	else{
	       		opcion4.setBackgroundResource(R.drawable.botonincorrecto);
	       		marcarCorrecta();
	       		
	       		marcarPregunta(false);
	       	}
        }
        // No hay opcion escogida. Se ha de reflejar el fallo.
        else{ 
       		marcarCorrecta();
       		
       		marcarPregunta(false);
        }
        // Paramos los relojes
        cancelarRelojes();
                
        // Se actualiza el tiempo empleado en responder
        tiempoPartida = tiempoPartida + (20 - Integer.parseInt(tiempo.getText()+""));
        
        // Deshabilitamos los botones de respuestas
        opcion1.setEnabled(false);
        opcion2.setEnabled(false);
        opcion3.setEnabled(false);
        opcion4.setEnabled(false);
        // The next button is only disabled when bpBotonSiguiente is set, because otherwise that
        // button is not in use.
        if(bpBotonSiguiente)
    	   	next.setEnabled(false);
        
    	// Each question occupies seven consecutive entries in elArray, and the category code sits
    	// at offset 6, so advancing by 7 moves numPregunta to the start of the next question's
    	// block. Changing the record width means changing both this step and every numPregunta+6
    	// lookup together.
    	numPregunta=numPregunta+7;
    	preguntaActual=preguntaActual+1;
    	
    	// The question counters have already moved forward by the time espera starts, so whatever
    	// runs when espera finishes reads the next question's block.
    	espera.start();
    }

}
