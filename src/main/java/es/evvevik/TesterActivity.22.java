package es.evvevik;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TesterActivity extends Activity {

    // Interfaz General
    private boolean enMenu;


    //Interfaz Juego
    private boolean jugando;
    private boolean posicionJugadores;
    private int puntuacionJ1;
    private int puntuacionJ2;

    private String nombreJugador1;
    private String nombreJugador2;

    private boolean finalizando;

    private LinearLayout fondoFin;

    private TextView volverAJugarVersus;
    private TextView otraVezSera;
    private TextView jugadorGanador;
    private TextView hasGanadoElDuelo;
    private TextView enhorabuena;

    // Variables de control versus
    private boolean acabarVersus;

    private int estadoPreguntaArriba1;
    private int estadoPreguntaArriba2;
    private int estadoPreguntaArriba3;
    private int estadoPreguntaArriba4;
    private int estadoPreguntaArriba5;
    private int estadoPreguntaAbajo1;
    private int estadoPreguntaAbajo2;
    private int estadoPreguntaAbajo3;
    private int estadoPreguntaAbajo4;
    private int estadoPreguntaAbajo5;

    private int ipVecesJugadoVersus;

    // Varibles Control pregunta parpadeo
    private boolean parpadeoOn;
    private int preguntaParpadeo;

    private TextView mensajeVersus;
    private TextView mensajeMS;

    private CountDownTimer esperaAcabarVersus;
    private CountDownTimer parpadeoPregunta;
    private CountDownTimer parpadeoPreguntaMS;
    private CountDownTimer ejecucionFinalVersus;


    // Imagenes: declaración de variables
    private ImageView fondoTextoArriba;
    private ImageView fondoTextoAbajo;

    private ImageView preguntaArriba1;
    private ImageView preguntaArriba2;
    private ImageView preguntaArriba3;
    private ImageView preguntaArriba4;
    private ImageView preguntaArriba5;

    private ImageView preguntaAbajo1;
    private ImageView preguntaAbajo2;
    private ImageView preguntaAbajo3;
    private ImageView preguntaAbajo4;
    private ImageView preguntaAbajo5;

    /**
     * Repaints all ten round markers from their estadoPregunta* codes. Codes 10, 11 and 12 set the
     * inactive, right and wrong "n" images, and 20, 21 and 22 set the same three states in "ms"
     * images. Code 13 starts parpadeoPregunta and code 23 starts parpadeoPreguntaMS instead of
     * setting an image. Any other value leaves that marker's image unchanged.
     */
    public void construirRondaVersus() {

        // se resetea
        parpadeoOn = false;

        // Each switch writes its own slot into preguntaParpadeo, as tens digit 1 for Arriba or 2
        // for Abajo plus the slot number. Arriba3 gives 13 and Abajo2 gives 22. If more than one
        // marker holds 13 or 23, the last one checked wins, because the later switches overwrite
        // preguntaParpadeo.
        switch (estadoPreguntaArriba1) {
            case 10:
                preguntaArriba1.setImageResource(R.drawable.jugadorinactivonmini);
                break;

            case 11:
                preguntaArriba1.setImageResource(R.drawable.jugadoracertadonmini);
                break;

            case 12:
                preguntaArriba1.setImageResource(R.drawable.jugadorfalladonmini);
                break;

            // Code 13 sets no image here. The marker is painted only by the timer through
            // parpadear, so it keeps its old image until the first tick.
            case 13:
                preguntaParpadeo = 11;
                parpadeoPregunta.start();
                break;

            case 20:
                preguntaArriba1.setImageResource(R.drawable.jugadorinactivomsmini);
                break;

            case 21:
                preguntaArriba1.setImageResource(R.drawable.jugadoracertadomsmini);
                break;

            case 22:
                preguntaArriba1.setImageResource(R.drawable.jugadorfalladomsmini);
                break;

            // Code 23 shows mensajeMS and hides mensajeVersus. The acabarVersus block at the end
            // of this method flips them the other way, so when both apply, the end-of-game message
            // wins.
            case 23:
                mensajeMS.setVisibility(View.VISIBLE);
                mensajeVersus.setVisibility(View.INVISIBLE);
                preguntaParpadeo = 11;
                parpadeoPreguntaMS.start();
                break;

        }

        switch (estadoPreguntaArriba2) {
            case 10:
                preguntaArriba2.setImageResource(R.drawable.jugadorinactivonmini);
                break;

            case 11:
                preguntaArriba2.setImageResource(R.drawable.jugadoracertadonmini);
                break;

            case 12:
                preguntaArriba2.setImageResource(R.drawable.jugadorfalladonmini);
                break;

            case 13:
                preguntaParpadeo = 12;
                parpadeoPregunta.start();
                break;

            case 20:
                preguntaArriba2.setImageResource(R.drawable.jugadorinactivomsmini);
                break;

            case 21:
                preguntaArriba2.setImageResource(R.drawable.jugadoracertadomsmini);
                break;

            case 22:
                preguntaArriba2.setImageResource(R.drawable.jugadorfalladomsmini);
                break;

            case 23:
                mensajeMS.setVisibility(View.VISIBLE);
                mensajeVersus.setVisibility(View.INVISIBLE);
                preguntaParpadeo = 12;
                parpadeoPreguntaMS.start();
                break;
        }

        switch (estadoPreguntaArriba3) {
            case 10:
                preguntaArriba3.setImageResource(R.drawable.jugadorinactivonmini);
                break;

            case 11:
                preguntaArriba3.setImageResource(R.drawable.jugadoracertadonmini);
                break;

            case 12:
                preguntaArriba3.setImageResource(R.drawable.jugadorfalladonmini);
                break;

            case 13:
                preguntaParpadeo = 13;
                parpadeoPregunta.start();
                break;

            case 20:
                preguntaArriba3.setImageResource(R.drawable.jugadorinactivomsmini);
                break;

            case 21:
                preguntaArriba3.setImageResource(R.drawable.jugadoracertadomsmini);
                break;

            case 22:
                preguntaArriba3.setImageResource(R.drawable.jugadorfalladomsmini);
                break;

            case 23:
                mensajeMS.setVisibility(View.VISIBLE);
                mensajeVersus.setVisibility(View.INVISIBLE);
                preguntaParpadeo = 13;
                parpadeoPreguntaMS.start();
                break;
        }

        switch (estadoPreguntaArriba4) {
            case 10:
                preguntaArriba4.setImageResource(R.drawable.jugadorinactivonmini);
                break;

            case 11:
                preguntaArriba4.setImageResource(R.drawable.jugadoracertadonmini);
                break;

            case 12:
                preguntaArriba4.setImageResource(R.drawable.jugadorfalladonmini);
                break;

            case 13:
                preguntaParpadeo = 14;
                parpadeoPregunta.start();
                break;

            case 20:
                preguntaArriba4.setImageResource(R.drawable.jugadorinactivomsmini);
                break;

            case 21:
                preguntaArriba4.setImageResource(R.drawable.jugadoracertadomsmini);
                break;

            case 22:
                preguntaArriba4.setImageResource(R.drawable.jugadorfalladomsmini);
                break;

            case 23:
                mensajeMS.setVisibility(View.VISIBLE);
                mensajeVersus.setVisibility(View.INVISIBLE);
                preguntaParpadeo = 14;
                parpadeoPreguntaMS.start();
                break;
        }

        switch (estadoPreguntaArriba5) {
            case 10:
                preguntaArriba5.setImageResource(R.drawable.jugadorinactivonmini);
                break;

            case 11:
                preguntaArriba5.setImageResource(R.drawable.jugadoracertadonmini);
                break;

            case 12:
                preguntaArriba5.setImageResource(R.drawable.jugadorfalladonmini);
                break;

            case 13:
                preguntaParpadeo = 15;
                parpadeoPregunta.start();
                break;

            case 20:
                preguntaArriba5.setImageResource(R.drawable.jugadorinactivomsmini);
                break;

            case 21:
                preguntaArriba5.setImageResource(R.drawable.jugadoracertadomsmini);
                break;

            case 22:
                preguntaArriba5.setImageResource(R.drawable.jugadorfalladomsmini);
                break;

            case 23:
                mensajeMS.setVisibility(View.VISIBLE);
                mensajeVersus.setVisibility(View.INVISIBLE);
                preguntaParpadeo = 15;
                parpadeoPreguntaMS.start();
                break;
        }

        switch (estadoPreguntaAbajo1) {
            case 10:
                preguntaAbajo1.setImageResource(R.drawable.jugadorinactivonmini);
                break;

            case 11:
                preguntaAbajo1.setImageResource(R.drawable.jugadoracertadonmini);
                break;

            case 12:
                preguntaAbajo1.setImageResource(R.drawable.jugadorfalladonmini);
                break;

            case 13:
                preguntaParpadeo = 21;
                parpadeoPregunta.start();
                break;

            case 20:
                preguntaAbajo1.setImageResource(R.drawable.jugadorinactivomsmini);
                break;

            case 21:
                preguntaAbajo1.setImageResource(R.drawable.jugadoracertadomsmini);
                break;

            case 22:
                preguntaAbajo1.setImageResource(R.drawable.jugadorfalladomsmini);
                break;

            case 23:
                mensajeMS.setVisibility(View.VISIBLE);
                mensajeVersus.setVisibility(View.INVISIBLE);
                preguntaParpadeo = 21;
                parpadeoPreguntaMS.start();
                break;
        }

        switch (estadoPreguntaAbajo2) {
            case 10:
                preguntaAbajo2.setImageResource(R.drawable.jugadorinactivonmini);
                break;

            case 11:
                preguntaAbajo2.setImageResource(R.drawable.jugadoracertadonmini);
                break;

            case 12:
                preguntaAbajo2.setImageResource(R.drawable.jugadorfalladonmini);
                break;

            case 13:
                preguntaParpadeo = 22;
                parpadeoPregunta.start();
                break;

            case 20:
                preguntaAbajo2.setImageResource(R.drawable.jugadorinactivomsmini);
                break;

            case 21:
                preguntaAbajo2.setImageResource(R.drawable.jugadoracertadomsmini);
                break;

            case 22:
                preguntaAbajo2.setImageResource(R.drawable.jugadorfalladomsmini);
                break;

            case 23:
                mensajeMS.setVisibility(View.VISIBLE);
                mensajeVersus.setVisibility(View.INVISIBLE);
                preguntaParpadeo = 22;
                parpadeoPreguntaMS.start();
                break;
        }

        switch (estadoPreguntaAbajo3) {
            case 10:
                preguntaAbajo3.setImageResource(R.drawable.jugadorinactivonmini);
                break;

            case 11:
                preguntaAbajo3.setImageResource(R.drawable.jugadoracertadonmini);
                break;

            case 12:
                preguntaAbajo3.setImageResource(R.drawable.jugadorfalladonmini);
                break;

            case 13:
                preguntaParpadeo = 23;
                parpadeoPregunta.start();
                break;

            case 20:
                preguntaAbajo3.setImageResource(R.drawable.jugadorinactivomsmini);
                break;

            case 21:
                preguntaAbajo3.setImageResource(R.drawable.jugadoracertadomsmini);
                break;

            case 22:
                preguntaAbajo3.setImageResource(R.drawable.jugadorfalladomsmini);
                break;

            case 23:
                mensajeMS.setVisibility(View.VISIBLE);
                mensajeVersus.setVisibility(View.INVISIBLE);
                preguntaParpadeo = 23;
                parpadeoPreguntaMS.start();
                break;
        }

        switch (estadoPreguntaAbajo4) {
            case 10:
                preguntaAbajo4.setImageResource(R.drawable.jugadorinactivonmini);
                break;

            case 11:
                preguntaAbajo4.setImageResource(R.drawable.jugadoracertadonmini);
                break;

            case 12:
                preguntaAbajo4.setImageResource(R.drawable.jugadorfalladonmini);
                break;

            case 13:
                preguntaParpadeo = 24;
                parpadeoPregunta.start();
                break;

            case 20:
                preguntaAbajo4.setImageResource(R.drawable.jugadorinactivomsmini);
                break;

            case 21:
                preguntaAbajo4.setImageResource(R.drawable.jugadoracertadomsmini);
                break;

            case 22:
                preguntaAbajo4.setImageResource(R.drawable.jugadorfalladomsmini);
                break;

            case 23:
                mensajeMS.setVisibility(View.VISIBLE);
                mensajeVersus.setVisibility(View.INVISIBLE);
                preguntaParpadeo = 24;
                parpadeoPreguntaMS.start();
                break;
        }

        switch (estadoPreguntaAbajo5) {
            case 10:
                preguntaAbajo5.setImageResource(R.drawable.jugadorinactivonmini);
                break;

            case 11:
                preguntaAbajo5.setImageResource(R.drawable.jugadoracertadonmini);
                break;

            case 12:
                preguntaAbajo5.setImageResource(R.drawable.jugadorfalladonmini);
                break;

            case 13:
                preguntaParpadeo = 25;
                parpadeoPregunta.start();
                break;

            case 20:
                preguntaAbajo5.setImageResource(R.drawable.jugadorinactivomsmini);
                break;

            case 21:
                preguntaAbajo5.setImageResource(R.drawable.jugadoracertadomsmini);
                break;

            case 22:
                preguntaAbajo5.setImageResource(R.drawable.jugadorfalladomsmini);
                break;

            case 23:
                mensajeMS.setVisibility(View.VISIBLE);
                mensajeVersus.setVisibility(View.INVISIBLE);
                preguntaParpadeo = 25;
                parpadeoPreguntaMS.start();
                break;

        }


        // This runs after all ten switches, so a blink timer started above may still be running
        // while esperaAcabarVersus counts down.
        if (acabarVersus) {
            // Mostramos un mensajillo y establecemos un timer para acabar versus;
            mensajeVersus.setVisibility(View.VISIBLE);
            mensajeMS.setVisibility(View.INVISIBLE);
            mensajeVersus.setText("FIN DEL JUEGO");
            esperaAcabarVersus.start();
        }
    }


    /**
     * Toggles preguntaArriba/Abajo between the inactive and active "n" images for the slot held in
     * preguntaParpadeo, which uses the codes 11 to 15 and 21 to 25 set in construirRondaVersus.
     * Any other value does nothing. parpadeoOn tracks the current phase and is reset to false at
     * the start of construirRondaVersus. Because of that reset, the first call after a rebuild
     * always shows the active image.
     */
    public void parpadear() {
        switch (preguntaParpadeo) {

            case 11:
                // Each call flips parpadeoOn, so two calls bring the marker back to the inactive
                // image.
                if (parpadeoOn) {
                    preguntaArriba1.setImageResource(R.drawable.jugadorinactivonmini);
                    parpadeoOn = false;
                } else {
                    preguntaArriba1.setImageResource(R.drawable.jugadoractivonmini);
                    parpadeoOn = true;

                }
                break;

            case 12:
                if (parpadeoOn) {
                    preguntaArriba2.setImageResource(R.drawable.jugadorinactivonmini);
                    parpadeoOn = false;
                } else {
                    preguntaArriba2.setImageResource(R.drawable.jugadoractivonmini);
                    parpadeoOn = true;

                }
                break;

            case 13:
                if (parpadeoOn) {
                    preguntaArriba3.setImageResource(R.drawable.jugadorinactivonmini);
                    parpadeoOn = false;
                } else {
                    preguntaArriba3.setImageResource(R.drawable.jugadoractivonmini);
                    parpadeoOn = true;

                }
                break;

            case 14:
                if (parpadeoOn) {
                    preguntaArriba4.setImageResource(R.drawable.jugadorinactivonmini);
                    parpadeoOn = false;
                } else {
                    preguntaArriba4.setImageResource(R.drawable.jugadoractivonmini);
                    parpadeoOn = true;

                }
                break;

            case 15:
                if (parpadeoOn) {
                    preguntaArriba5.setImageResource(R.drawable.jugadorinactivonmini);
                    parpadeoOn = false;
                } else {
                    preguntaArriba5.setImageResource(R.drawable.jugadoractivonmini);
                    parpadeoOn = true;

                }
                break;

            case 21:
                if (parpadeoOn) {
                    preguntaAbajo1.setImageResource(R.drawable.jugadorinactivonmini);
                    parpadeoOn = false;
                } else {
                    preguntaAbajo1.setImageResource(R.drawable.jugadoractivonmini);
                    parpadeoOn = true;

                }
                break;

            case 22:
                if (parpadeoOn) {
                    preguntaAbajo2.setImageResource(R.drawable.jugadorinactivonmini);
                    parpadeoOn = false;
                } else {
                    preguntaAbajo2.setImageResource(R.drawable.jugadoractivonmini);
                    parpadeoOn = true;

                }
                break;

            case 23:
                if (parpadeoOn) {
                    preguntaAbajo3.setImageResource(R.drawable.jugadorinactivonmini);
                    parpadeoOn = false;
                } else {
                    preguntaAbajo3.setImageResource(R.drawable.jugadoractivonmini);
                    parpadeoOn = true;

                }
                break;

            case 24:
                if (parpadeoOn) {
                    preguntaAbajo4.setImageResource(R.drawable.jugadorinactivonmini);
                    parpadeoOn = false;
                } else {
                    preguntaAbajo4.setImageResource(R.drawable.jugadoractivonmini);
                    parpadeoOn = true;

                }
                break;

            case 25:
                if (parpadeoOn) {
                    preguntaAbajo5.setImageResource(R.drawable.jugadorinactivonmini);
                    parpadeoOn = false;
                } else {
                    preguntaAbajo5.setImageResource(R.drawable.jugadoractivonmini);
                    parpadeoOn = true;

                }
                break;

        }

    }

    /**
     * Same toggle as parpadear but with the "ms" images. It shares preguntaParpadeo and
     * parpadeoPregunta with parpadear, so only one blinking marker is tracked at a time.
     */
    public void parpadearMS() {
        switch (preguntaParpadeo) {

            case 11:
                if (parpadeoOn) {
                    preguntaArriba1.setImageResource(R.drawable.jugadorinactivomsmini);
                    parpadeoOn = false;
                } else {
                    preguntaArriba1.setImageResource(R.drawable.jugadoractivomsmini);
                    parpadeoOn = true;

                }
                break;

            case 12:
                if (parpadeoOn) {
                    preguntaArriba2.setImageResource(R.drawable.jugadorinactivomsmini);
                    parpadeoOn = false;
                } else {
                    preguntaArriba2.setImageResource(R.drawable.jugadoractivomsmini);
                    parpadeoOn = true;

                }
                break;

            case 13:
                if (parpadeoOn) {
                    preguntaArriba3.setImageResource(R.drawable.jugadorinactivomsmini);
                    parpadeoOn = false;
                } else {
                    preguntaArriba3.setImageResource(R.drawable.jugadoractivomsmini);
                    parpadeoOn = true;

                }
                break;

            case 14:
                if (parpadeoOn) {
                    preguntaArriba4.setImageResource(R.drawable.jugadorinactivomsmini);
                    parpadeoOn = false;
                } else {
                    preguntaArriba4.setImageResource(R.drawable.jugadoractivomsmini);
                    parpadeoOn = true;

                }
                break;

            case 15:
                if (parpadeoOn) {
                    preguntaArriba5.setImageResource(R.drawable.jugadorinactivomsmini);
                    parpadeoOn = false;
                } else {
                    preguntaArriba5.setImageResource(R.drawable.jugadoractivomsmini);
                    parpadeoOn = true;

                }
                break;

            case 21:
                if (parpadeoOn) {
                    preguntaAbajo1.setImageResource(R.drawable.jugadorinactivomsmini);
                    parpadeoOn = false;
                } else {
                    preguntaAbajo1.setImageResource(R.drawable.jugadoractivomsmini);
                    parpadeoOn = true;

                }
                break;

            case 22:
                if (parpadeoOn) {
                    preguntaAbajo2.setImageResource(R.drawable.jugadorinactivomsmini);
                    parpadeoOn = false;
                } else {
                    preguntaAbajo2.setImageResource(R.drawable.jugadoractivomsmini);
                    parpadeoOn = true;

                }
                break;

            case 23:
                if (parpadeoOn) {
                    preguntaAbajo3.setImageResource(R.drawable.jugadorinactivomsmini);
                    parpadeoOn = false;
                } else {
                    preguntaAbajo3.setImageResource(R.drawable.jugadoractivomsmini);
                    parpadeoOn = true;

                }
                break;

            case 24:
                if (parpadeoOn) {
                    preguntaAbajo4.setImageResource(R.drawable.jugadorinactivomsmini);
                    parpadeoOn = false;
                } else {
                    preguntaAbajo4.setImageResource(R.drawable.jugadoractivomsmini);
                    parpadeoOn = true;

                }
                break;

            case 25:
                if (parpadeoOn) {
                    preguntaAbajo5.setImageResource(R.drawable.jugadorinactivomsmini);
                    parpadeoOn = false;
                } else {
                    preguntaAbajo5.setImageResource(R.drawable.jugadoractivomsmini);
                    parpadeoOn = true;

                }
                break;

        }

    }

    /**
     * Moves from the round to the finversus screen. It sets the flags so that only finalizando is
     * true, counts one more versus game, binds the end-screen views and starts
     * ejecucionFinalVersus. guardarTodo is called three times. The call after the increment is the
     * first one that includes the new ipVecesJugadoVersus.
     */
    public void acabarVersus() {
        guardarTodo();

        enMenu = false;
        jugando = false;
        finalizando = true;

        // This increments once for every call, so calling acabarVersus twice for one game counts
        // it twice.
        ipVecesJugadoVersus++;
        guardarTodo();

        // Establecemos los parámetros de la actividad de fin de versus
        setContentView(R.layout.finversus);
        guardarTodo();

        // Damos valor a las variables
        enhorabuena = (TextView) findViewById(R.id.enhorabuena);
        hasGanadoElDuelo = (TextView) findViewById(R.id.hasganadoelduelo);
        jugadorGanador = (TextView) findViewById(R.id.jugadorganador);
        otraVezSera = (TextView) findViewById(R.id.otravezsera);
        volverAJugarVersus = (TextView) findViewById(R.id.volverajugar);

        // "Volver a jugar" clears finalizando, sets jugando and restarts with inicioVersus. The
        // work is posted to a Handler with a delay of 0, so it runs after the click callback
        // returns rather than inside it.
        volverAJugarVersus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Handler handler = new Handler();
                Runnable rBoton = new Runnable() {

                    @Override
                    public void run() {
                        finalizando = false;
                        jugando = true;
                        inicioVersus();
                    }
                };

                handler.postDelayed(rBoton, 0);
            }

        });

        fondoFin = (LinearLayout) findViewById(R.id.fondoFin);

        // A tap on the background clears finalizando, sets enMenu and returns to elegirJuego,
        // posted the same deferred way as the button.
        fondoFin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Handler handler = new Handler();
                Runnable rBoton = new Runnable() {

                    @Override
                    public void run() {
                        finalizando = false;
                        enMenu = true;
                        elegirJuego();
                    }
                };

                handler.postDelayed(rBoton, 0);
            }

        });

        // A tie does not go to the first branch. When puntuacionJ1 == puntuacionJ2, nombreJugador2
        // is shown as the winner and nombreJugador1 gets the "otra vez será" line. With 3 against
        // 3, the second player is named winner.
        if (puntuacionJ1 > puntuacionJ2) {
            // Concatenating with "" turns a null name into the text "null" instead of failing.
            jugadorGanador.setText("" + nombreJugador1);
            otraVezSera.setText("¡Otra vez será, " + nombreJugador2 + "!");
        } else {
            jugadorGanador.setText("" + nombreJugador2);
            otraVezSera.setText("¡Otra vez será, " + nombreJugador1 + "!");
        }

        // Iniciamos el contador de la pantalla de fin de versus
        ejecucionFinalVersus.start();

    }

    /**
     * Swaps which half of the screen has the selected text background. When posicionJugadores is
     * true, the top half gets fondotextoseleccionado and the flag becomes false. Otherwise the
     * bottom half gets it, the top gets fondotextoj1, and the flag becomes true. Calling it twice
     * returns to the starting state.
     */
    public void alternarJugadores() {
        if (posicionJugadores) {
            posicionJugadores = false;
            // fondoTextoArriba and fondoTextoAbajo must already be bound from the game layout.
            // After acabarVersus switches to finversus, they still refer to views from the old
            // layout.
            fondoTextoArriba.setImageResource(R.drawable.fondotextoseleccionado);
            fondoTextoAbajo.setImageResource(R.drawable.fondotextoj2);

        } else {
            posicionJugadores = true;
            fondoTextoAbajo.setImageResource(R.drawable.fondotextoseleccionado);
            fondoTextoArriba.setImageResource(R.drawable.fondotextoj1);
        }
    }
}
