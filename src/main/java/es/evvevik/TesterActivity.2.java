package es.evvevik;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TesterActivity extends Activity {

    /**
     * This count sizes arrayPreguntas on the next line, so it must stay declared above it. Field
     * initialisers run in source order, and moving it lower would size the table with 0.
     */
    private int numeroDePreguntas = 2246;
    /**
     * One row per question, six strings each. The row count follows numeroDePreguntas only at
     * construction, so changing that field later does not resize this table.
     */
    private String[][] arrayPreguntas = new String[numeroDePreguntas][6];
    /**
     * Holds 70 entries, matching the numPregunta < 70 check in espera that decides between another
     * question and acabar().
     */
    private String[] elArray = new String[70];
    private String[] elArrayInfinito = new String[7];
    private String[] elArrayVersus = new String[7];
    private String[] arrayDePreguntasTexto = new String[500];
    private int[] arrayDePreguntas = new int[500];
    private boolean parpadeoOn;
    private int consejoActual;
    private String textoConsejo;
    private int tiempoAparicion;
    private int numPregunta;
    private int correctas;
    private int turno;
    private boolean acabarVersus;
    private String nombreJugador1;
    private String nombreJugador2;
    private String preferencias = "TesterPreferencias";
    /**
     * fadeIn and fadeOut are shared by every view that animates. Starting one on a view replaces
     * any run of the same animation on another view.
     */
    private AlphaAnimation fadeIn = new AlphaAnimation( 0.0f , 1.0f );
    private AlphaAnimation fadeOut = new AlphaAnimation( 1.0f , 0.0f );

    private ImageView next;
    private LinearLayout flash;
    private LinearLayout fondoTitulo;
    private LinearLayout fondoFin;
    private ImageView fondoTextoArriba;
    private ImageView fondoTextoAbajo;
    private ProgressBar circulito;
    private TextView mensajeVersus;
    private TextView pregunta;
    private TextView opcion1;
    private TextView opcion2;
    private TextView opcion3;
    private TextView opcion4;
    private TextView consejo;
    private TextView tiempo;
    private TextView hasAcertado;
    private TextView numAciertos;
    private TextView preguntas;
    private TextView felicitacion;
    private TextView estadisticas;
    private TextView siguiente;
    private TextView salir;
    private TextView hasAcertadoInfinito;
    private TextView tuRecordEraDeInfinito;
    private TextView aciertosInfinito;
    private TextView preguntasInfinito;
    private TextView recordInfinito;
    private TextView textoRecordInfinito;
    private TextView volverAJugarInfinito;
    private TextView enhorabuena;
    private TextView jugadorGanador;
    private TextView hasGanadoElDuelo;
    private TextView otraVezSera;
    private TextView volverAJugarVersus;
    private TextView cargandoInicio1;
    private TextView cargandoInicio2;


    /**
     * This flashes the question label every 200 ms for 1.6 s. CountDownTimer fires onTick once
     * right at start(), so parpadear() runs about eight times in all.
     */
    private CountDownTimer parpadeoPregunta = new CountDownTimer(1600, 200) {
        public void onTick(long millisUntilFinished) {
            parpadear();
        }
        public void onFinish() {
            // After an uneven number of toggles the blink could end in its off state. One more
            // toggle makes sure it ends with parpadeoOn true before random4 begins.
            if (!parpadeoOn)
                parpadear();

            // Versus chain: the blink is followed by a 1.6 s pause in random4, then
            // elegirCategoriaVersus().
            random4.start();

        }
    };
    private CountDownTimer parpadeoPreguntaMS = new CountDownTimer(1600, 200) {
        public void onTick(long millisUntilFinished) {
            parpadearMS();
        }
        public void onFinish() {
            if (!parpadeoOn)
                parpadearMS();

            random4.start();

        }
    };
    /**
     * This is the second half of the start-up sequence. It holds the title for 2 s after comienzo1
     * and then shows the menu, about 3.7 s after comienzo1 starts.
     */
    private CountDownTimer comienzo2 = new CountDownTimer(2000, 1000) {
        public void onTick(long millisUntilFinished) {
        }
        public void onFinish() {
            menu();
        }
    };
    /**
     * This hides the loading texts and spinner after 1.7 s and swaps in the title background. It
     * then hands off to comienzo2, so this timer must be the one started first.
     */
    private CountDownTimer comienzo1 = new CountDownTimer(1700, 100) {
        public void onTick(long millisUntilFinished) {
        }
        public void onFinish() {
            cargandoInicio1.setVisibility(View.INVISIBLE);
            cargandoInicio2.setVisibility(View.INVISIBLE);
            circulito.setVisibility(View.INVISIBLE);
            fondoTitulo.setBackgroundResource(R.drawable.titlelite);

            comienzo2.start();

        }
    };
    /**
     * The 120 ms window with a 65 ms interval gives ticks at about 0 and 65 ms, so the white flash
     * lasts roughly one eighth of a second.
     */
    private CountDownTimer tFlash = new CountDownTimer(120, 65) {
        public void onTick(long millisUntilFinished) {
            flash.setBackgroundColor(0xFFFFFFFF);
        }
        // This clears the flash and restores all four answer buttons to the default look and white
        // text. Only then does it start the 21 s answer clock, so the clock never runs while a
        // marked answer is still showing.
        public void onFinish() {
            flash.setBackgroundColor(0x00000000);
            opcion4.setBackgroundResource(R.drawable.boton);
            opcion4.setTextColor(Color.rgb(255, 255, 255));
            opcion2.setBackgroundResource(R.drawable.boton);
            opcion2.setTextColor(Color.rgb(255, 255, 255));
            opcion3.setBackgroundResource(R.drawable.boton);
            opcion3.setTextColor(Color.rgb(255, 255, 255));
            opcion1.setBackgroundResource(R.drawable.boton);
            opcion1.setTextColor(Color.rgb(255, 255, 255));

            reloj.start();
        }
    };
    /**
     * Same flash as tFlash, but it starts relojInfinito so the endless mode times out through
     * siguienteInfinito().
     */
    private CountDownTimer tFlashInfinito = new CountDownTimer(120, 65) {
        public void onTick(long millisUntilFinished) {
            flash.setBackgroundColor(0xFFFFFFFF);
        }
        public void onFinish() {
            flash.setBackgroundColor(0x00000000);
            opcion4.setBackgroundResource(R.drawable.boton);
            opcion4.setTextColor(Color.rgb(255, 255, 255));
            opcion2.setBackgroundResource(R.drawable.boton);
            opcion2.setTextColor(Color.rgb(255, 255, 255));
            opcion3.setBackgroundResource(R.drawable.boton);
            opcion3.setTextColor(Color.rgb(255, 255, 255));
            opcion1.setBackgroundResource(R.drawable.boton);
            opcion1.setTextColor(Color.rgb(255, 255, 255));

            relojInfinito.start();
        }
    };
    /**
     * Same flash as tFlash, but it starts relojVersus so a timeout goes to siguienteVersus().
     */
    private CountDownTimer tFlashVersus = new CountDownTimer(120, 65) {
        public void onTick(long millisUntilFinished) {
            flash.setBackgroundColor(0xFFFFFFFF);
        }
        public void onFinish() {
            flash.setBackgroundColor(0x00000000);
            opcion4.setBackgroundResource(R.drawable.boton);
            opcion4.setTextColor(Color.rgb(255, 255, 255));
            opcion2.setBackgroundResource(R.drawable.boton);
            opcion2.setTextColor(Color.rgb(255, 255, 255));
            opcion3.setBackgroundResource(R.drawable.boton);
            opcion3.setTextColor(Color.rgb(255, 255, 255));
            opcion1.setBackgroundResource(R.drawable.boton);
            opcion1.setTextColor(Color.rgb(255, 255, 255));

            relojVersus.start();
        }
    };

    /**
     * After 5 s this calls salir(). Nothing happens on the ticks.
     */
    private CountDownTimer publiWildSoul = new CountDownTimer(5000, 1000) {
        public void onTick(long millisUntilFinished) {
        }
        public void onFinish() {
            salir();
        }
    };

    // The two tip timers start each other in turn, cycling through the tips forever
    private CountDownTimer rotacionConsejos1 = new CountDownTimer(6000, 500) {
        public void onTick(long something) {
        }
        public void onFinish() {
            consejo.startAnimation(fadeOut);
            // consejoActual always moves to the next value in 0..6 and wraps from 6 back to 0. Any
            // value outside that range leaves textoConsejo as it was, and the index then never
            // moves again.
            switch (consejoActual){
                case 0:
                    textoConsejo = "Las preguntas sugeridas son revisadas y corregidas una a una y no estarán disponibles hasta una actualización.";
                    consejoActual = 1;
                    break;
                case 1:
                    textoConsejo = "¿Has encontrado algún error en una pregunta o en la aplicación? Puedes informarnos en Opciones/Reportar error.";
                    consejoActual = 2;
                    break;
                case 2:
                    textoConsejo = "¿Te gusta El Preguntón? ¡No olvides recomendárselo a tus amigos y familiares!";
                    consejoActual = 3;
                    break;
                case 3:
                    textoConsejo = "Agradecimientos por la música a Kevin MacLeod, más en su página: Incompetech.com";
                    consejoActual = 4;
                    break;
                case 4:
                    textoConsejo = "Puedes importar una puntuación guardada en la pantalla de Puntuaciones pulsando el botón de Revisar datos.";
                    consejoActual = 5;
                    break;
                case 5:
                    textoConsejo = "¿Tienes una pregunta ingeniosa y original? ¡Puedes enviárnosla en la pantalla desde Opciones/Sugerir Pregunta!";
                    consejoActual = 6;
                    break;
                case 6:
                    textoConsejo = "Recuerda subir tu puntuación a menudo para actualizar tu posición en el ranking.";
                    consejoActual = 0;
                    break;
            }
            consejo.setText(textoConsejo);
            // fadeIn is started right after fadeOut on the same view, so it takes over at once.
            // The change of text is not hidden behind a finished fade-out.
            consejo.startAnimation(fadeIn);
            rotacionConsejos2.start();
        }
    };
    private CountDownTimer rotacionConsejos2 = new CountDownTimer(6000, 500) {
        public void onTick(long something) {
        }
        public void onFinish() {
            consejo.startAnimation(fadeOut);
            switch (consejoActual){
                case 0:
                    textoConsejo = "Las preguntas sugeridas son revisadas y corregidas una a una y no estarán disponibles hasta una actualización.";
                    consejoActual = 1;
                    break;
                case 1:
                    textoConsejo = "¿Has encontrado algún error en una pregunta o en la aplicación? Puedes informarnos en Opciones/Reportar error.";
                    consejoActual = 2;
                    break;
                case 2:
                    textoConsejo = "¿Te gusta El Preguntón? ¡No olvides recomendárselo a tus amigos y familiares!";
                    consejoActual = 3;
                    break;
                case 3:
                    textoConsejo = "Agradecimientos por la música a Kevin MacLeod, más en su página: Incompetech.com";
                    consejoActual = 4;
                    break;
                case 4:
                    textoConsejo = "Puedes importar una puntuación guardada en la pantalla de Puntuaciones pulsando el botón de Revisar datos.";
                    consejoActual = 5;
                    break;
                case 5:
                    textoConsejo = "¿Tienes una pregunta ingeniosa y original? ¡Puedes enviárnosla en la pantalla desde Opciones/Sugerir Pregunta!";
                    consejoActual = 6;
                    break;
                case 6:
                    textoConsejo = "Recuerda subir tu puntuación a menudo para actualizar tu posición en el ranking.";
                    consejoActual = 0;
                    break;
            }
            consejo.setText(textoConsejo);
            consejo.startAnimation(fadeIn);
            rotacionConsejos1.start();
        }
    };

    /**
     * Waits 1 s before the player pick starts, so the pick does not begin at the same moment as
     * the screen change.
     */
    private CountDownTimer random0 = new CountDownTimer(1000, 200) {
        public void onTick(long something) {
        }
        public void onFinish() {
            random1.start();
        }
    };
    /**
     * The pick alternates the highlighted player at slowing rates: every 50 ms for 0.3 s, then
     * every 100 ms for 0.6 s, then every 200 ms for 1.4 s. The timers run one after another, so
     * the pick slows down like a spinning wheel.
     */
    private CountDownTimer random1 = new CountDownTimer(300, 50) {
        public void onTick(long something) {
            alternarJugadores();
        }
        public void onFinish() {
            random2.start();
        }
    };
    private CountDownTimer random2 = new CountDownTimer(600, 100) {
        public void onTick(long something) {
            alternarJugadores();
        }
        public void onFinish() {
            random3.start();
        }
    };
    private CountDownTimer random3 = new CountDownTimer(1400, 200) {
        public void onTick(long something) {
            alternarJugadores();
        }
        public void onFinish() {
            // The final highlight comes from turno, not from the last alternarJugadores() tick.
            // turno == 1 means player 1, and any other value means player 2.
            if(turno==1){
                fondoTextoArriba.setImageResource(R.drawable.fondotextoseleccionado);
                fondoTextoAbajo.setImageResource(R.drawable.fondotextoj2);
                mensajeVersus.setText("¡"+nombreJugador1+"!");
            }else{
                fondoTextoArriba.setImageResource(R.drawable.fondotextoj1);
                fondoTextoAbajo.setImageResource(R.drawable.fondotextoseleccionado);
                mensajeVersus.setText("¡"+nombreJugador2+"!");
            }
            parpadeoPregunta.start();
        }
    };
    private CountDownTimer random4 = new CountDownTimer(1600, 100) {
        public void onTick(long something) {
        }
        public void onFinish() {
            elegirCategoriaVersus();
        }
    };
    /**
     * The clock counts down from 21000 ms. The first tick shows 20 because of integer division
     * (20999 / 1000 = 20), and onFinish then writes 0.
     */
    private CountDownTimer reloj = new CountDownTimer(21000, 1000) {
        public void onTick(long millisUntilFinished) {
            tiempo.setText("" + millisUntilFinished / 1000);
            // Over 10 s remaining shows green, over 4 s shows yellow, and under 4 s shows red. A
            // tick at exactly 4000 ms matches no branch and keeps the colour from the previous
            // tick.
            if(millisUntilFinished>10000){
                tiempo.setTextColor(Color.GREEN);
            }else{
                if(millisUntilFinished>4000){
                    tiempo.setTextColor(Color.YELLOW);
                }else{
                    if(millisUntilFinished<4000){
                        tiempo.setTextColor(Color.RED);
                    }
                }
            }
        }
        public void onFinish() {
            tiempo.setText("0");
            // Running out of time goes through the same siguiente() step that the next question
            // uses.
            siguiente();
        }
    };
    private CountDownTimer relojInfinito = new CountDownTimer(21000, 1000) {
        public void onTick(long millisUntilFinished) {
            {
                tiempo.setText("" + millisUntilFinished / 1000);
                if(millisUntilFinished>10000){
                    tiempo.setTextColor(Color.GREEN);
                }else{
                    if(millisUntilFinished>4000){
                        tiempo.setTextColor(Color.YELLOW);
                    }else{
                        if(millisUntilFinished<4000){
                            tiempo.setTextColor(Color.RED);
                        }
                    }
                }
            }
        }
        public void onFinish() {
            tiempo.setText("0");
            siguienteInfinito();
        }
    };
    private CountDownTimer relojVersus = new CountDownTimer(21000, 1000) {
        public void onTick(long millisUntilFinished) {
            {
                tiempo.setText("" + millisUntilFinished / 1000);
                if(millisUntilFinished>10000){
                    tiempo.setTextColor(Color.GREEN);
                }else{
                    if(millisUntilFinished>4000){
                        tiempo.setTextColor(Color.YELLOW);
                    }else{
                        if(millisUntilFinished<4000){
                            tiempo.setTextColor(Color.RED);
                        }
                    }
                }
            }
        }
        public void onFinish() {
            tiempo.setText("0");
            siguienteVersus();
        }
    };
    /**
     * This pause lets the answer feedback stay on screen for 2.5 s. It then loads the next
     * question while numPregunta is below 70, and otherwise ends the game.
     */
    private CountDownTimer espera = new CountDownTimer(2500, 1000) {
        public void onTick(long something) {
        }
        public void onFinish() {
            if(numPregunta<70){
                asignacion();
            }else{
                acabar();
            }
        }
    };
    /**
     * The endless mode has no question limit, so this pause always leads to the next question.
     */
    private CountDownTimer esperaInfinito = new CountDownTimer(2500, 1000) {
        public void onTick(long something) {
        }
        public void onFinish() {
            asignacionInfinito();
        }
    };
    /**
     * This 2.5 s pause shows the last answer before the endless-mode results.
     */
    private CountDownTimer esperaAcabarInfinito = new CountDownTimer(2500, 1000) {
        public void onTick(long something) {
        }
        public void onFinish() {
            acabarInfinito();
        }
    };
    private CountDownTimer esperaVersus = new CountDownTimer(2500, 1000) {
        public void onTick(long something) {
        }
        public void onFinish() {
            rondaVersus();
        }
    };
    private CountDownTimer esperaAcabarVersus = new CountDownTimer(2500, 1000) {
        public void onTick(long something) {
        }
        public void onFinish() {
            acabarVersus();
        }
    };
    /**
     * tiempoAparicion must be 0 when this starts. The tick at start() does nothing but move it to
     * 1, and the ticks that follow every 500 ms show the question, then options 1 to 4, then next.
     * onFinish sets it back to 0 for the next run.
     */
    private CountDownTimer aparecePregunta1 = new CountDownTimer(4000, 500) {
        public void onTick(long something) {
            if(tiempoAparicion==1) pregunta.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==2) opcion1.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==3) opcion2.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==4) opcion3.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==5) opcion4.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==6) next.setVisibility(View.VISIBLE);
            // The counter rises on every tick, including ticks past the last reveal, so later
            // ticks change nothing.
            tiempoAparicion++;
        }
        public void onFinish() {
            tiempoAparicion = 0;
            // The answers are only enabled after every part has appeared, so no tap can land
            // before the question is fully shown.
            opcion1.setEnabled(true);
            opcion2.setEnabled(true);
            opcion3.setEnabled(true);
            opcion4.setEnabled(true);
            tFlash.start();
        }
    };
    /**
     * This runs 500 ms shorter than aparecePregunta1 and has no step for next, so the next control
     * keeps whatever visibility it already had.
     */
    private CountDownTimer aparecePregunta2 = new CountDownTimer(3500, 500) {
        public void onTick(long something) {
            if(tiempoAparicion==1) pregunta.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==2) opcion1.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==3) opcion2.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==4) opcion3.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==5) opcion4.setVisibility(View.VISIBLE);
            tiempoAparicion++;
        }
        public void onFinish() {
            tiempoAparicion = 0;
            opcion1.setEnabled(true);
            opcion2.setEnabled(true);
            opcion3.setEnabled(true);
            opcion4.setEnabled(true);
            tFlash.start();
        }
    };
    /**
     * Same reveal as aparecePregunta1, but it ends in tFlashInfinito so the endless-mode clock is
     * the one that starts.
     */
    private CountDownTimer aparecePregunta1Infinito = new CountDownTimer(4000, 500) {
        public void onTick(long something) {
            if(tiempoAparicion==1) pregunta.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==2) opcion1.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==3) opcion2.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==4) opcion3.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==5) opcion4.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==6) next.setVisibility(View.VISIBLE);
            tiempoAparicion++;
        }
        public void onFinish() {
            tiempoAparicion = 0;
            opcion1.setEnabled(true);
            opcion2.setEnabled(true);
            opcion3.setEnabled(true);
            opcion4.setEnabled(true);
            tFlashInfinito.start();
        }
    };
    /**
     * Short reveal without next, and it ends in tFlashInfinito.
     */
    private CountDownTimer aparecePregunta2Infinito = new CountDownTimer(3500, 500) {
        public void onTick(long something) {
            if(tiempoAparicion==1) pregunta.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==2) opcion1.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==3) opcion2.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==4) opcion3.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==5) opcion4.setVisibility(View.VISIBLE);
            tiempoAparicion++;
        }
        public void onFinish() {
            tiempoAparicion = 0;
            opcion1.setEnabled(true);
            opcion2.setEnabled(true);
            opcion3.setEnabled(true);
            opcion4.setEnabled(true);
            tFlashInfinito.start();
        }
    };
    /**
     * Same reveal as aparecePregunta1, but it ends in tFlashVersus so the versus clock is the one
     * that starts.
     */
    private CountDownTimer aparecePregunta1Versus = new CountDownTimer(4000, 500) {
        public void onTick(long something) {
            if(tiempoAparicion==1) pregunta.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==2) opcion1.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==3) opcion2.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==4) opcion3.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==5) opcion4.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==6) next.setVisibility(View.VISIBLE);
            tiempoAparicion++;
        }
        public void onFinish() {
            tiempoAparicion = 0;
            opcion1.setEnabled(true);
            opcion2.setEnabled(true);
            opcion3.setEnabled(true);
            opcion4.setEnabled(true);
            tFlashVersus.start();
        }
    };
    /**
     * Short reveal without next, and it ends in tFlashVersus.
     */
    private CountDownTimer aparecePregunta2Versus = new CountDownTimer(3500, 500) {
        public void onTick(long something) {
            if(tiempoAparicion==1) pregunta.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==2) opcion1.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==3) opcion2.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==4) opcion3.setVisibility(View.VISIBLE);
            else if(tiempoAparicion==5) opcion4.setVisibility(View.VISIBLE);
            tiempoAparicion++;
        }
        public void onFinish() {
            tiempoAparicion = 0;
            opcion1.setEnabled(true);
            opcion2.setEnabled(true);
            opcion3.setEnabled(true);
            opcion4.setEnabled(true);
            tFlashVersus.start();
        }
    };
    /**
     * The counter i belongs to this timer object and keeps its value between runs. onFinish resets
     * it, so a run that is cancelled leaves i where it stopped and the next start skips the
     * earlier steps.
     */
    private CountDownTimer ejecucionFinal = new CountDownTimer(5000, 1000) {
        int i = 0;
        public void onTick(long something) {
            if (i==0) hasAcertado.setVisibility(View.VISIBLE);
            else if(i==1)
            {
                // correctas is expected to be between 0 and 10. Any other value leaves numAciertos
                // and felicitacion unchanged from the previous run.
                switch(correctas){
                    case 0:
                        numAciertos.setText("0");
                        felicitacion.setText("¡Más suerte la próxima vez!");
                        felicitacion.setTextColor(Color.RED);
                        // The shadow goes on opcion1, not on felicitacion, and it uses the same
                        // colour as the message.
                        opcion1.setShadowLayer(1.6f, 0.0f, 0.0f, Color.RED);
                        break;
                    case 1:
                        numAciertos.setText("1");
                        felicitacion.setText("¡Más suerte la próxima vez!");
                        felicitacion.setTextColor(Color.RED);
                        opcion1.setShadowLayer(1.6f, 0.0f, 0.0f, Color.RED);
                        break;
                    case 2:
                        numAciertos.setText("2");
                        felicitacion.setText("¡Más suerte la próxima vez!");
                        felicitacion.setTextColor(Color.RED);
                        opcion1.setShadowLayer(1.6f, 0.0f, 0.0f, Color.RED);
                        break;
                    case 3:
                        numAciertos.setText("3");
                        felicitacion.setText("¡Más suerte la próxima vez!");
                        felicitacion.setTextColor(Color.RED);
                        opcion1.setShadowLayer(1.6f, 0.0f, 0.0f, Color.RED);
                        break;
                    case 4:
                        numAciertos.setText("4");
                        felicitacion.setText("¡No está mal!");
                        felicitacion.setTextColor(Color.MAGENTA);
                        opcion1.setShadowLayer(1.6f, 0.0f, 0.0f, Color.MAGENTA);
                        break;
                    case 5:
                        numAciertos.setText("5");
                        felicitacion.setText("¡No está mal!");
                        felicitacion.setTextColor(Color.MAGENTA);
                        opcion1.setShadowLayer(1.6f, 0.0f, 0.0f, Color.MAGENTA);
                        break;
                    case 6:
                        numAciertos.setText("6");
                        felicitacion.setText("¡No está mal!");
                        felicitacion.setTextColor(Color.CYAN);
                        opcion1.setShadowLayer(1.6f, 0.0f, 0.0f, Color.CYAN);
                        break;
                    case 7:
                        numAciertos.setText("7");
                        felicitacion.setText("¡Impresionante!");
                        felicitacion.setTextColor(Color.CYAN);
                        opcion1.setShadowLayer(1.6f, 0.0f, 0.0f, Color.CYAN);
                        break;
                    case 8:
                        numAciertos.setText("8");
                        felicitacion.setText("¡Impresionante!");
                        felicitacion.setTextColor(Color.CYAN);
                        opcion1.setShadowLayer(1.6f, 0.0f, 0.0f, Color.CYAN);
                        break;
                    case 9:
                        // Scores 9 and 10 set no colour, so felicitacion and the opcion1 shadow
                        // keep the colour from an earlier run or from the layout.
                        numAciertos.setText("9");
                        felicitacion.setText("¡INCRE\ufffd?BLE!");
                        break;
                    case 10:
                        numAciertos.setText("10");
                        felicitacion.setText("¡INCRE\ufffd?BLE!");
                        break;
                }
                numAciertos.setVisibility(View.VISIBLE);
                preguntas.setVisibility(View.VISIBLE);
            }
            else if (i==2) felicitacion.setVisibility(View.VISIBLE);
            else estadisticas.setVisibility(View.VISIBLE);
            i++;
        }
        public void onFinish() {
            i=0;
        }
    };
    /**
     * The results appear one step per second: score, then the old record, then the record text,
     * then the replay button. From the fifth tick on, the else branch runs again and does the same
     * thing.
     */
    private CountDownTimer ejecucionFinalInfinito = new CountDownTimer(6000, 1000) {
        int i = 0;
        public void onTick(long something) {
            if (i==0) hasAcertadoInfinito.setVisibility(View.VISIBLE);
            else if(i==1){
                aciertosInfinito.setVisibility(View.VISIBLE);
                preguntasInfinito.setVisibility(View.VISIBLE);
            }
            else if (i==2){
                tuRecordEraDeInfinito.setVisibility(View.VISIBLE);
                recordInfinito.setVisibility(View.VISIBLE);
            }
            else if(i==3) textoRecordInfinito.setVisibility(View.VISIBLE);
            else{
                volverAJugarInfinito.setVisibility(View.VISIBLE);
                // The replay button and the background are only enabled once they are visible, so
                // the result screen cannot be left while it is still building.
                volverAJugarInfinito.setEnabled(true);
                fondoFin.setEnabled(true);
            }
            i++;
        }
        public void onFinish() {
            i=0;
        }
    };
    /**
     * Versus results: winner, then the duel text, then the consolation text, then replay. Ticks
     * after i == 3 change nothing.
     */
    private CountDownTimer ejecucionFinalVersus = new CountDownTimer(6000, 1000) {
        int i = 0;
        public void onTick(long something) {
            if (i==0){
                enhorabuena.setVisibility(View.VISIBLE);
                jugadorGanador.setVisibility(View.VISIBLE);
            }
            else if(i == 1) hasGanadoElDuelo.setVisibility(View.VISIBLE);
            else if (i==2) otraVezSera.setVisibility(View.VISIBLE);
            else if (i==3){
                volverAJugarVersus.setVisibility(View.VISIBLE);
                volverAJugarVersus.setEnabled(true);
                fondoFin.setEnabled(true);
            }
            i++;
        }
        public void onFinish() {
            i=0;
        }
    };


};
