package es.evvevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.ads.AdView;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import com.google.ads.AdSize;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;
import android.view.View.OnClickListener;
import android.widget.CompoundButton.OnCheckedChangeListener;
import com.google.ads.AdRequest;
import java.util.Random;
import java.util.Scanner;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import org.apache.http.util.EncodingUtils;
import android.annotation.SuppressLint;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Everything below is plain instance state of an Activity, so a recreated activity (for example
 * after rotation) starts again from these initial values unless the state is saved and restored.
 *
 * Holds the player's progress, settings, achievements and game timers. Progress and settings are
 * kept in SharedPreferences through inicializarPreferencias and guardarTodo.
 *
 * Screen controller for the question game. Each method replaces the whole content view and wires
 * the listeners for that layout. Views must be looked up again after every setContentView.
 *
 * Activity holding the player's score, per-category hit and streak counters and achievement flags,
 * plus the options screen that edits bpCategorias and bpBotonSiguiente and offers reset, error
 * report and question suggestion.
 *
 * Quiz screen with a career mode, an endless mode and a two-player versus mode; each mode reads a
 * question record from its own String array, indexed by position.
 *
 * Activity that draws quiz questions into flat string arrays, keeps a history of played question
 * indices and reads the two player names for versus mode.
 */
@SuppressWarnings("deprecation")
public class TesterActivity extends Activity{
	
	// PANTALLAS
	
	/**
	 * Index of the help image currently shown, from 1 to 10.
	 */
	private int pantalla=0;
	
	/**
	 * These screen flags are separate booleans, not one value, so moving between screens means
	 * clearing the old flag as well as setting the new one.
	 */
	//estado de la pantalla actual
	/**
	 * Screen-state flags. logros() sets enMenu false and enLogros true. The back button clears
	 * enLogros before returning to the menu.
	 */
	// Interfaz General
	private boolean enMenu = false;
	// Duracion animacion final
	// Variables internas
	//Interfaz Juego
	private boolean jugando = false;
	private boolean jugandoInfinito = false;
	private boolean finalizando = false;
	private boolean enCategorias = false;
	private boolean enExplicacion = false;
	private boolean enSugerir = false;
	private boolean enAyuda = false;
	private boolean enEstadisticas = false;
	private boolean enLogros = false;
	private boolean enOpciones = false;
	//Variables para aplicación
	private boolean enPuntuaciones = false;
	private boolean enReportar = false;
	private boolean enRecoleccionDatos = false;

	
	// LAYOUTS
	
	private LinearLayout fondo;
	private FrameLayout fondoBotonNormal;
	private FrameLayout fondoBotonVersus;
	private FrameLayout fondoBotonInfinito;
	//vistas de la pantalla de título y de las ventanas de informe
	private LinearLayout fondoTitulo;
	// LAYOUTS
	private LinearLayout fondoFin;
	private LinearLayout flash;

	/**
	 * Each element of the upper and lower question areas has a matching field, so the two areas
	 * stay mirrored field for field.
	 */
	private ImageView fondoPreguntasArriba;
	// Imagenes: declaración de variables
	private ImageView fondoTextoArriba;
	private ImageView fondoPreguntasAbajo;
	private ImageView fondoTextoAbajo;
	private ImageView fondoCategoriaArriba;
	private ImageView fondoCategoriaAbajo;
	private ImageView categoriaArriba;
	private ImageView categoriaAbajo;

	
	
	// OPCIONES DE PARTIDA
	
	private int correctas;
	private int tiempoPartida;
	private int tiempoTotal;
	private int tiempoTotalSuperior;
	private int tempScore;

	
	
	// TIEMPOS
	
	private int tiempoAparicion;
	
	
	// CATEGORIA PREFERENTE
	
	private int totalesSuperior;
	private int respuestaCorrecta;
	private int respuestaEscogida;

	
	
	// ACIERTOS EN CADA CATEGORIA
	
	private int aciertosArteyliteratura;
	/**
	 * There is one counter per category, in the same order as the category flags, superior totals,
	 * streak counters and percentage views. Adding a category needs a new field in each of these
	 * groups.
	 */
	private int aciertosCiencias;
	private int aciertosCineytv;
	private int aciertosDeportes;
	private int aciertosGeografia;
	private int aciertosHistoria;
	/**
	 * Total correct answers per category, each persisted under the bare category name.
	 */
	// aciertos por tema
	/**
	 * Per-category correct answers for the local player. reemplazarPuntuacion() overwrites them
	 * from the matching "Superior" fields.
	 */
	// Aciertos por temas
	private int aciertosLogica;
	private int aciertosMusica;
	private int aciertosPalabras;
	private int aciertosTecnologia;

	
	
	
	// ARRAYS
	
	private String nickSuperior;
	private String[] arrayTemporal;
	
	
	// CATEGORIAS ELEGIDAS

	private boolean arteyliteratura;
	/**
	 * Category selection flags, one per category, in the same order as the per-category counters
	 * above.
	 */
	private boolean ciencias;
	private boolean cineytv;
	private boolean deportes;
	private boolean geografia;
	private boolean historia;
	/****************************************************************************************************************/
	/** Metodos para educación y estadísticas													     	    **/
	// Temas
	// I - Partidas jugadas
	private boolean logica;
	private boolean musica;
	private boolean palabras;
	private boolean tecnologia;


	
	// BOTONES
	
	private ImageView compartir;
	private ImageView next;
	/**
	 * These views are bound by findViewById in ayuda() and are only valid while the help layout is
	 * the content view.
	 */
	private ImageView volver;
	
	
	
	// BOOLEANOS DE CONTROL

	private boolean compartiendo=false;
	private boolean posicionJugadores=false;
	private boolean bpCategorias;
	private boolean bpBotonSiguiente;
	// Booleanos pulsaciones para el diálogo resumen final
	private boolean bpUltimoMensaje = false;
	// Varibles Control pregunta parpadeo
	private boolean parpadeoOn=false;
	private boolean bpMensajeComentario;
	private boolean bpLogroPreguntas1 = false;
	private boolean bpLogroPreguntas2 = false;
	private boolean bpLogroPreguntas3 = false;
	private boolean logroMenu = false;
	/**
	 * Single-tier achievement, stored as 0 or 1 in the matching "Superior" int.
	 */
	private boolean bpLogroSugerir = false;
	/**
	 * Earned tiers per achievement, where 1, 2 and 3 are bronze, silver and gold. Several tiers of
	 * one achievement can be true at once, and logros() shows the highest one.
	 */
	// Booleanos de logros conseguidos
	private boolean bpLogroTests1 = false;
	private boolean bpLogroTests2 = false;
	private boolean bpLogroTests3 = false;
	private boolean bpLogroTestPerfecto = false;
	private boolean bpLogroTestMalo = false;
	/**
	 * The streak achievement flags come in three tiers per category, 1 to 3, with the ten
	 * categories repeated in the same order within each tier.
	 */
	private boolean bpLogroConsecutivasArteyliteratura1 = false;
	private boolean bpLogroConsecutivasCiencias1 = false;
	private boolean bpLogroConsecutivasCineytv1 = false;
	private boolean bpLogroConsecutivasDeportes1 = false;
	private boolean bpLogroConsecutivasGeografia1 = false;
	private boolean bpLogroConsecutivasHistoria1 = false;
	// Logros por respuestas consecutivas en cada categoria
	/**
	 * Three cumulative tiers. Tier n being true implies every lower tier is true whenever they
	 * were set through reemplazarPuntuacion().
	 */
	private boolean bpLogroConsecutivasLogica1 = false;
	private boolean bpLogroConsecutivasMusica1 = false;
	private boolean bpLogroConsecutivasPalabras1 = false;
	private boolean bpLogroConsecutivasTecnologia1 = false;
	private boolean bpLogroConsecutivasArteyliteratura2 = false;
	private boolean bpLogroConsecutivasCiencias2 = false;
	private boolean bpLogroConsecutivasCineytv2 = false;
	private boolean bpLogroConsecutivasDeportes2 = false;
	private boolean bpLogroConsecutivasGeografia2 = false;
	private boolean bpLogroConsecutivasHistoria2 = false;
	private boolean bpLogroConsecutivasLogica2 = false;
	private boolean bpLogroConsecutivasMusica2 = false;
	private boolean bpLogroConsecutivasPalabras2 = false;
	private boolean bpLogroConsecutivasTecnologia2 = false;
	private boolean bpLogroConsecutivasArteyliteratura3 = false;
	private boolean bpLogroConsecutivasCiencias3 = false;
	private boolean bpLogroConsecutivasCineytv3 = false;
	private boolean bpLogroConsecutivasDeportes3 = false;
	private boolean bpLogroConsecutivasGeografia3 = false;
	private boolean bpLogroConsecutivasHistoria3 = false;
	private boolean bpLogroConsecutivasLogica3 = false;
	private boolean bpLogroConsecutivasMusica3 = false;
	private boolean bpLogroConsecutivasPalabras3 = false;
	private boolean bpLogroConsecutivasTecnologia3 = false;
	// almacenamiento de la puntuación
	private boolean bpPrimeraVez14 = false;
	private boolean bpPrimeraVez17 = false;
	private boolean bpPrimeraVez15 = false;


	// PREGUNTA ACTUAL
	
	private int numPregunta;
	private boolean dobleCambio = false;
	// Variables de control versus
	private boolean acabarVersus = false;
	


	// CARACTERISTICAS DE CADA JUGADOR
	
	// Variables internas persistentes
	// Puntuación
	private int ipPuntuacion;
	private int ipRecordInfinito;
	// I - Puntuación barajando varios factores
	private int ipScore;
	// I - Partidas jugadas
	private int ipVecesJugado;
	private int ipVecesJugadoVersus;
	private int ipVecesJugadoInfinito;

	/**
	 * Player data is held as strings and ints here; nothing at this level ties the verified and
	 * unverified email fields together.
	 */
	private String spEmailVerificado;
	private String spPreguntasJugadas;
	private String spEmailNoVerificado;
	private String spNick;
	
	
	// CAMPOS USUARIO

	private EditText nombreUsuario;
	
	
	private int bucleDeRelleno;
	private int aciertosSuperior;
	private int aciertosLogicaSuperior;
	private int aciertosTecnologiaSuperior;
	private int aciertosCienciasSuperior;
	private int aciertosArteyliteraturaSuperior;
	private int aciertosPalabrasSuperior;
	private int aciertosHistoriaSuperior;
	private int aciertosGeografiaSuperior;
	private int aciertosDeportesSuperior;
	private int aciertosCineytvSuperior;
	private int aciertosMusicaSuperior;
	private int aciertosPartidaInfinita;
	private int categoriaInfinita;
	/**
	 * The "Superior" fields hold the alternative score that reemplazarPuntuacion() copies into the
	 * local state.
	 */
	private int puntuacionSuperior;
	private int preguntaActual;
	private int opcionArriba;
	/**
	 * The five state fields for the upper row go with the five upper question images, and the five
	 * lower states below go with the lower images.
	 */
	private int estadoPreguntaArriba1;
	private int estadoPreguntaArriba2;
	private int estadoPreguntaArriba3;
	private int estadoPreguntaArriba4;
	private int estadoPreguntaArriba5;
	private int opcionAbajo;
	private int estadoPreguntaAbajo1;
	private int estadoPreguntaAbajo2;
	private int estadoPreguntaAbajo3;
	private int estadoPreguntaAbajo4;
	private int estadoPreguntaAbajo5;
	private int puntuacionJ1;
	private int puntuacionJ2;
	private int correctaSugerida;
	private int categoriaSugeridaCifra;
	private int preguntaActualJ1;
	private int preguntaActualJ2;
	private int turno;
	private int consejoActual;
	private int mediaAciertos;
	private int logroTestsSuperior;
	private int logroPreguntasSuperior;
	private int logroTestPerfectoSuperior;
	private int logroTestMaloSuperior;
	private int categoriaVersus1;
	private int categoriaVersus2;
	private int categoriaVersus;
	/**
	 * Running streak counts per category, which go with the three tiers of streak achievement
	 * flags.
	 */
	private int cuentaConsecutivasArteyliteratura;
	private int cuentaConsecutivasCiencias;
	private int cuentaConsecutivasCineytv;
	private int cuentaConsecutivasDeportes;
	private int cuentaConsecutivasGeografia;
	private int cuentaConsecutivasHistoria;
	/**
	 * Running count of consecutive correct answers in this category. It is persisted under
	 * "ConsecutivasLogica" with the three tier flags above; the same pattern repeats for each
	 * category below.
	 */
	private int cuentaConsecutivasLogica;
	private int cuentaConsecutivasMusica;
	private int cuentaConsecutivasPalabras;
	private int cuentaConsecutivasTecnologia;
	private int logroConsecutivasArteyliteraturaSuperior;
	private int logroConsecutivasCienciasSuperior;
	private int logroConsecutivasCineytvSuperior;
	private int logroConsecutivasDeportesSuperior;
	private int logroConsecutivasGeografiaSuperior;
	private int logroConsecutivasHistoriaSuperior;
	/**
	 * Stores how many tiers are reached, from 0 to 3. The switches in reemplazarPuntuacion()
	 * expand it into the three flags.
	 */
	private int logroConsecutivasLogicaSuperior;
	private int logroConsecutivasMusicaSuperior;
	private int logroConsecutivasPalabrasSuperior;
	private int logroConsecutivasTecnologiaSuperior;
	// TEMPORIZADOR PARA CONTROL GENERAL
	private int preguntaParpadeo;
	private int logroSugerirSuperior;
	private float tiempoMedio;
	private String nombreJugador1;
	private String nombreJugador2;
	/**
	 * This field is static, so its value is shared by every instance of this activity and survives
	 * recreation for as long as the process lives, unlike the instance fields around it.
	 */
	private static String categoriaSugerida;
	private String errorSugerida;
	//consejos
	private String textoConsejo;
	
	// BOTONES
	
	private TextView siguiente;

	
	private ImageView simboloAzul;
	private ImageView simboloRojo;
	private ImageView simboloInfinito;
	private LinearLayout capaDescripcionLogro;
	/**
	 * Three shared description lines. Every trophy handler rewrites their text, size and
	 * visibility, so their content always reflects the last trophy tapped.
	 */
	private TextView descripcionLogro1;
	private TextView descripcionLogro2;
	private TextView descripcionLogro3;
	private TextView jugadorGanador;
	private TextView hasGanadoElDuelo;
	private TextView cargandoInicio1;
	private TextView cargandoInicio2;
	private TextView tuRecordEraDeInfinito;
	private TextView numeroPreguntaInfinito;
	private ImageView simboloNormal;
	private LinearLayout botonInfinito;
	private LinearLayout botonVersus;
	private LinearLayout botonNormal;
	private ProgressBar circulito;
	private TextView cifraNumeroPartidas;
	private TextView cifraMediaAciertos;
	private TextView cifraPuntuacionTotal;
	private TextView cifraTiempoMedio;
	private TextView porcentajeCiencias;
	private TextView porcentajeArteyliteratura;
	private TextView porcentajePalabras;
	private TextView porcentajeTecnologia;
	private TextView porcentajeGeografia;
	private TextView porcentajeHistoria;
	private TextView porcentajeDeportes;
	private TextView porcentajeLogica;
	private TextView porcentajeMusica;
	private TextView porcentajeCineytv;
	/**
	 * The fifteen recent achievement flags are numbered, not named, so their meaning depends on
	 * where they are set and read.
	 */
	/**
	 * One-shot markers for newly earned achievements, numbered 1 to 15 in the same order as the
	 * trophy views. logros() resets each one to false after drawing its highlight.
	 */
	// I - Puntuación barajando varios factores
	private boolean logroReciente1 = false;
	private boolean logroReciente2 = false;
	private boolean logroReciente3 = false;
	private boolean logroReciente4 = false;
	private boolean logroReciente5 = false;
	private boolean logroReciente6 = false;
	private boolean logroReciente7 = false;
	private boolean logroReciente8 = false;
	private boolean logroReciente9 = false;
	private boolean logroReciente10 = false;
	private boolean logroReciente11 = false;
	private boolean logroReciente12 = false;
	private boolean logroReciente13 = false;
	private boolean logroReciente14 = false;
	private boolean logroReciente15 = false;
	/**
	 * The nine question flags are also numbered, with no link to the five question images in each
	 * row.
	 */
	private boolean pregunta1 = false;
	private boolean pregunta2 = false;
	private boolean pregunta3 = false;
	private boolean pregunta4 = false;
	private boolean pregunta5 = false;
	private boolean pregunta6 = false;
	private boolean pregunta7 = false;
	private boolean pregunta8 = false;
	private boolean pregunta9 = false;
	

	
	// CAJAS DE TEXTO
	
	private TextView mensajeMS;
	private TextView pregunta;
	private TextView tiempo;
	private TextView preguntas;
	private TextView preguntaPara;
	private TextView puntuacion;
	private TextView puntuacionJuego;
	private TextView record;
	private TextView numAciertos;
	private TextView aciertosInfinito;
	private TextView preguntasInfinito;
	private TextView recordInfinito;
	private TextView mejorCategoria;
	private TextView peorCategoria;
	private TextView textoJugador1;
	private TextView textoJugador2;
	private TextView enhorabuena;
	private TextView felicitacion;
	private TextView hasAcertado;
	private TextView hasAcertadoInfinito;
	private TextView mensajeVersus;
	private TextView anterior;
	private TextView escogeUnaCategoria;
	private TextView textoRecordInfinito;
	private TextView textoPartidasJugadasNormales;
	private TextView textoPartidasJugadasVersus;
	private TextView textoPartidasJugadasInfinitas;
	private TextView categorias;
	// TEXTVIEWS
	private TextView estadisticas;
	private TextView opciones;
	private TextView ayuda;
	private TextView volverAJugarVersus;
	private TextView consejo;
	private TextView logros;
	private TextView volverAJugarInfinito;
	private TextView logro;
	// envío de informes
	private EditText sugerirPregunta;
	private EditText sugerirRespuesta1;
	private EditText sugerirRespuesta2;
	private EditText sugerirRespuesta3;
	private EditText sugerirRespuesta4;
	private TextView sugerirPreguntaBoton;
	private TextView enviar;
	private TextView otraVezSera;

	
	// CONEXIÓN A LA BASE DE DATOS
	
	private static final String url=System.getProperty("tester.db.url", "jdbc:mysql://db4free.net/YOUR_DB_NAME");
	private static final String user="YOUR_DB_USER";
	private static final String password="YOUR_DB_PASSWORD";
	
	
	// CASILLAS DE SELECCION DE CATEGORIAS
	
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
	
	// ANUNCIOS
	
	private AdView adView;
	
	// PREGUNTA K1
	
	private ImageView preguntaArriba1;
	/**
	 * The five upper question images go with the five upper state fields.
	 */
	private ImageView preguntaArriba2;
	private ImageView preguntaArriba3;
	private ImageView preguntaArriba4;
	private ImageView preguntaArriba5;
	
	// PREGUNTA K2

	private ImageView preguntaAbajo1;
	/**
	 * The five lower question images go with the five lower state fields.
	 */
	private ImageView preguntaAbajo2;
	private ImageView preguntaAbajo3;
	private ImageView preguntaAbajo4;
	private ImageView preguntaAbajo5;
	
	// LOGOS PREMIOS
	
	// IMAGEVIEWS
	private ImageView trofeo;
	private ImageView logroPreguntas;
	private ImageView logroSugerir;
	private ImageView logroTests;
	private ImageView logroTestPerfecto;
	private ImageView logroTestMalo;
	/**
	 * There is one streak achievement image per category, shared by all three tiers of that
	 * category.
	 */
	private ImageView logroConsecutivasArteyliteratura;
	private ImageView logroConsecutivasCiencias;
	private ImageView logroConsecutivasCineytv;
	private ImageView logroConsecutivasDeportes;
	private ImageView logroConsecutivasGeografia;
	private ImageView logroConsecutivasHistoria;
	private ImageView logroConsecutivasLogica;
	private ImageView logroConsecutivasMusica;
	private ImageView logroConsecutivasPalabras;
	private ImageView logroConsecutivasTecnologia;
	
	// OPCIONES
	
	private ImageView imagenAyuda;
	private TextView nombreJugador;
	private CheckBox opcionCategorias;
	private CheckBox opcionBotonSiguiente;
	private TextView reiniciarEstadisticas;
	
	// RESPUESTAS
	
	//Variables para el menú
	private TextView opcion1;
	/**
	 * The four answer texts pair by position with the four radio buttons, and the chosen index and
	 * the correct index are kept in respuestaEscogida and respuestaCorrecta.
	 */
	private TextView opcion2;
	private TextView opcion3;
	private TextView opcion4;
	private RadioButton correcta1;
	private RadioButton correcta2;
	private RadioButton correcta3;
	private RadioButton correcta4;
	
	// INICIAR PARTIDA

	private ImageView inicio;
	private TextView salir;
	private Spinner selectorCategoria;
	/**
	 * The adapter holds CharSequence items, which are the values the category spinner can show.
	 */
	// spinner para elegir tema
	private ArrayAdapter<CharSequence> adapter;
	private AlertDialog cargando;
	private WebView webview;
	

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
    private String todasLasPreguntas;
    /**
     * Holds 70 entries, matching the numPregunta < 70 check in espera that decides between another
     * question and acabar().
     */
    private String[] elArray = new String[70];
    private String[] elArrayInfinito = new String[7];
    private String[] elArrayVersus = new String[7];
    private String[] arrayDePreguntasTexto = new String[500];
    private int[] arrayDePreguntas = new int[500];
    private String preferencias = "TesterPreferencias";
    /**
     * fadeIn and fadeOut are shared by every view that animates. Starting one on a view replaces
     * any run of the same animation on another view.
     */
    //animaciones globales
    private AlphaAnimation fadeIn = new AlphaAnimation( 0.0f , 1.0f );
    private AlphaAnimation fadeOut = new AlphaAnimation( 1.0f , 0.0f );


    /**
     * This flashes the question label every 200 ms for 1.6 s. CountDownTimer fires onTick once
     * right at start(), so parpadear() runs about eight times in all.
     */
    /**
     * Each game mode (normal, Infinito, Versus) has its own set of timers. cancelarRelojes stops
     * them all together.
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
            flash.setBackgroundColor(Color.WHITE);
        }
        // This clears the flash and restores all four answer buttons to the default look and white
        // text. Only then does it start the 21 s answer clock, so the clock never runs while a
        // marked answer is still showing.
        public void onFinish() {
            flash.setBackgroundColor(Color.TRANSPARENT);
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
            flash.setBackgroundColor(Color.WHITE);
        }
        public void onFinish() {
            flash.setBackgroundColor(Color.TRANSPARENT);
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
            flash.setBackgroundColor(Color.WHITE);
        }
        public void onFinish() {
            flash.setBackgroundColor(Color.TRANSPARENT);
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
        public void onTick(long millisUntilFinished) {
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
        public void onTick(long millisUntilFinished) {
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
        public void onTick(long millisUntilFinished) {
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
        public void onTick(long millisUntilFinished) {
            alternarJugadores();
        }
        public void onFinish() {
            random2.start();
        }
    };
    private CountDownTimer random2 = new CountDownTimer(600, 100) {
        public void onTick(long millisUntilFinished) {
            alternarJugadores();
        }
        public void onFinish() {
            random3.start();
        }
    };
    private CountDownTimer random3 = new CountDownTimer(1400, 200) {
        public void onTick(long millisUntilFinished) {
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
        public void onTick(long millisUntilFinished) {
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
        public void onTick(long millisUntilFinished) {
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
        public void onTick(long millisUntilFinished) {
        }
        public void onFinish() {
            asignacionInfinito();
        }
    };
    /**
     * This 2.5 s pause shows the last answer before the endless-mode results.
     */
    private CountDownTimer esperaAcabarInfinito = new CountDownTimer(2500, 1000) {
        public void onTick(long millisUntilFinished) {
        }
        public void onFinish() {
            acabarInfinito();
        }
    };
    private CountDownTimer esperaVersus = new CountDownTimer(2500, 1000) {
        public void onTick(long millisUntilFinished) {
        }
        public void onFinish() {
            rondaVersus();
        }
    };
    private CountDownTimer esperaAcabarVersus = new CountDownTimer(2500, 1000) {
        public void onTick(long millisUntilFinished) {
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
        public void onTick(long millisUntilFinished) {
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
        public void onTick(long millisUntilFinished) {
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
        public void onTick(long millisUntilFinished) {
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
        public void onTick(long millisUntilFinished) {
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
        public void onTick(long millisUntilFinished) {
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
        public void onTick(long millisUntilFinished) {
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
    // Duracion animacion final
    private CountDownTimer ejecucionFinal = new CountDownTimer(5000, 1000) {
        int i = 0;
        public void onTick(long millisUntilFinished) {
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
                        felicitacion.setText("¡INCREÍBLE!");
                        break;
                    case 10:
                        numAciertos.setText("10");
                        felicitacion.setText("¡INCREÍBLE!");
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
        public void onTick(long millisUntilFinished) {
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
        public void onTick(long millisUntilFinished) {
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


	

	
	/**
	 * Stops every game timer of all three modes in one call, so that no pending onTick or onFinish
	 * fires after the screen stops being used.
	 */
	public void cancelarRelojes(){
		// Every timer field must already hold a CountDownTimer. One null field throws
		// NullPointerException, and the timers listed after it keep running.
		parpadeoPregunta.cancel();
		parpadeoPreguntaMS.cancel();
		comienzo1.cancel();
		comienzo2.cancel();
		tFlash.cancel();
		rotacionConsejos1.cancel();
		rotacionConsejos2.cancel();
		tFlashInfinito.cancel();
		tFlashVersus.cancel();
		publiWildSoul.cancel();
		random0.cancel();
		random1.cancel();
		random2.cancel();
		random3.cancel();
		random4.cancel();
		reloj.cancel();
		relojInfinito.cancel();
		relojVersus.cancel();
		espera.cancel();
		esperaInfinito.cancel();
		esperaAcabarInfinito.cancel();
		esperaVersus.cancel();
		esperaAcabarVersus.cancel();
		aparecePregunta1.cancel();
		aparecePregunta2.cancel();
		aparecePregunta1Infinito.cancel();
		aparecePregunta2Infinito.cancel();
		aparecePregunta1Versus.cancel();
		aparecePregunta2Versus.cancel();
		ejecucionFinal.cancel();
		ejecucionFinalInfinito.cancel();
	}

	
	/**
	 * Loads every persisted value into fields. Absent keys give the defaults passed here, so a
	 * first run starts with zero counts, no achievements and the first-time flags set.
	 */
	public void inicializarPreferencias() {	
		 // The file name in preferencias must be the same one
		 // guardarTodo writes to, or saved progress is never read back.
		 SharedPreferences settings = 
	        	getSharedPreferences(preferencias, MODE_PRIVATE);
		 
		 		// Question history is stored as a single string rather than 500 separate keys.
		 		spPreguntasJugadas = settings.getString("PREGUNTASJUGADAS", "");
		 		
		 		// Las preguntas jugadas se guardan como 500 valores separados por "_"
		 		if (spPreguntasJugadas.equals("")){
		 			// An absent or empty PREGUNTASJUGADAS key means no question has been played
		 			// yet, so all 500 slots start at zero instead of being parsed.
		 			for (int i=0;i<500;i++){
		 				arrayDePreguntas[i]=0;
		 			}	
		 		}else{ 			
		 			arrayDePreguntasTexto = spPreguntasJugadas.split("_");	
		 			for (int i=0;i<500;i++){
		 				// Every one of the first 500 tokens must be an integer, or parseInt throws
		 				// NumberFormatException. With fewer than 500 tokens the array index throws
		 				// ArrayIndexOutOfBoundsException, and tokens past the 500th are ignored.
		 				// For example, "0_1_0_..." with 500 entries fills arrayDePreguntas[0]=0
		 				// and [1]=1.
		 				arrayDePreguntas[i]=Integer.parseInt(arrayDePreguntasTexto[i]);
		 			}	
		 		}
		 		
		 		spNick = settings.getString("NICK", "");	
		 		spEmailNoVerificado = settings.getString("EMAILNV", "");
		 		spEmailVerificado = settings.getString("EMAILV", "");
		 		if (spEmailVerificado.equals("")) {
		 		// The email is fetched only while no verified email is stored. Once guardarTodo
		 		// saves a non-empty result under EMAILV, later loads read it back instead of
		 		// fetching again.
		 		spEmailVerificado = UserEmailFetcher.getEmail(getBaseContext());
		 		}
		 		bpBotonSiguiente = settings.getBoolean("botonsiguiente", false);
		 		
		 		ipScore = settings.getInt("SCORE", 0);	
		 		// ipScore and ipPuntuacion are separate values under separate keys ("SCORE" and
		 		// "Puntuacion"), and neither is derived from the other here.
		 		ipPuntuacion = settings.getInt("Puntuacion", 0);
		 		ipVecesJugado = settings.getInt("VecesJugado", 0);
		 		ipVecesJugadoInfinito = settings.getInt("VecesJugadoInfinito", 0);
		 		ipVecesJugadoVersus = settings.getInt("VecesJugadoVersus", 0);
		 		nombreJugador1 = settings.getString("nombreJugador1", "");
		 		// Player 1's name falls back first to the stored name, then to the nick, then to
		 		// "Jugador 1". After guardarTodo saves the fallback under nombreJugador1, it
		 		// becomes the stored name, and later nick changes no longer affect it.
		 		if (nombreJugador1.equals("")) {
		 			if (!spNick.equals("")) {
		 				nombreJugador1 = spNick;
		 			} else {
		 				nombreJugador1 = "Jugador 1";
		 			}
		 		}
		 		// Unlike player 1, player 2 has no nick fallback, and an absent key gives "Jugador
		 		// 2" directly.
		 		nombreJugador2 = settings.getString("nombreJugador2", "Jugador 2");
		 		ipRecordInfinito = settings.getInt("RecordInfinito", 0);
		 		// These flags default to true, so a fresh install or cleared data counts as the
		 		// first time. Each one turns false only when a saved false value is read back.
		 		bpPrimeraVez14 = settings.getBoolean("PrimeraVez14", true);
		 		bpPrimeraVez15 = settings.getBoolean("PrimeraVez15", true);
		 		// An absent "categorias" key reads as true, unlike the other settings flags, which
		 		// default to false.
		 		bpCategorias = settings.getBoolean("categorias", true);
		 		bpPrimeraVez17 = settings.getBoolean("PrimeraVez17", true);
		 		bpMensajeComentario = settings.getBoolean("MensajeComentario", true);
		 		// An absent "UltimoMensaje" key reads as false, the opposite default to the
		 		// PrimeraVez flags above.
		 		bpUltimoMensaje = settings.getBoolean("UltimoMensaje", false);
		 		// Per-category correct-answer totals use the bare category name as key. The
		 		// consecutive counters use the "Consecutivas" prefix, so the two never collide.
		 		aciertosLogica = settings.getInt("Logica", 0);
		 		aciertosPalabras = settings.getInt("Palabras", 0);
		 		aciertosCiencias = settings.getInt("Ciencias", 0);
		 		aciertosMusica = settings.getInt("Musica", 0);
		 		aciertosHistoria = settings.getInt("Historia", 0);
		 		aciertosCineytv = settings.getInt("Cineytv", 0);
		 		aciertosTecnologia = settings.getInt("Tecnologia", 0);
		 		aciertosDeportes = settings.getInt("Deportes", 0);
		 		aciertosGeografia = settings.getInt("Geografia", 0);
		 		aciertosArteyliteratura = settings.getInt("Arteyliteratura", 0);
		 		// tiempoTotal is read and written as an int, so it keeps whatever unit the rest of
		 		// the activity adds to it.
		 		tiempoTotal = settings.getInt("TiempoTotal", 0);
		 		bpLogroTests1 = settings.getBoolean("LogroTests1", false);
				bpLogroTests2 = settings.getBoolean("LogroTests2", false);
				bpLogroTests3 = settings.getBoolean("LogroTests3", false);
				bpLogroSugerir = settings.getBoolean("LogroSugerir", false);
				bpLogroPreguntas1 = settings.getBoolean("LogroPreguntas1", false);
				bpLogroPreguntas2 = settings.getBoolean("LogroPreguntas2", false);
				bpLogroPreguntas3 = settings.getBoolean("LogroPreguntas3", false);
				bpLogroTestPerfecto = settings.getBoolean("LogroTestPerfecto", false);
				bpLogroTestMalo = settings.getBoolean("LogroTestMalo", false);

				// Each category loads three achievement tiers and a running count. All default to
				// false or zero when absent.
				bpLogroConsecutivasLogica1 = settings.getBoolean("LogroConsecutivasLogica1", false);
				bpLogroConsecutivasLogica2 = settings.getBoolean("LogroConsecutivasLogica2", false);
				bpLogroConsecutivasLogica3 = settings.getBoolean("LogroConsecutivasLogica3", false);
				cuentaConsecutivasLogica = settings.getInt("ConsecutivasLogica", 0);
				bpLogroConsecutivasPalabras1 = settings.getBoolean("LogroConsecutivasPalabras1", false);
				bpLogroConsecutivasPalabras2 = settings.getBoolean("LogroConsecutivasPalabras2", false);
				bpLogroConsecutivasPalabras3 = settings.getBoolean("LogroConsecutivasPalabras3", false);
				cuentaConsecutivasPalabras = settings.getInt("ConsecutivasPalabras", 0);
				bpLogroConsecutivasCiencias1 = settings.getBoolean("LogroConsecutivasCiencias1", false);
				bpLogroConsecutivasCiencias2 = settings.getBoolean("LogroConsecutivasCiencias2", false);
				bpLogroConsecutivasCiencias3 = settings.getBoolean("LogroConsecutivasCiencias3", false);
				cuentaConsecutivasCiencias = settings.getInt("ConsecutivasCiencias", 0);
				bpLogroConsecutivasMusica1 = settings.getBoolean("LogroConsecutivasMusica1", false);
				bpLogroConsecutivasMusica2 = settings.getBoolean("LogroConsecutivasMusica2", false);
				bpLogroConsecutivasMusica3 = settings.getBoolean("LogroConsecutivasMusica3", false);
				cuentaConsecutivasMusica = settings.getInt("ConsecutivasMusica", 0);
				bpLogroConsecutivasHistoria1 = settings.getBoolean("LogroConsecutivasHistoria1", false);
				bpLogroConsecutivasHistoria2 = settings.getBoolean("LogroConsecutivasHistoria2", false);
				bpLogroConsecutivasHistoria3 = settings.getBoolean("LogroConsecutivasHistoria3", false);
				cuentaConsecutivasHistoria = settings.getInt("ConsecutivasHistoria", 0);
				bpLogroConsecutivasCineytv1 = settings.getBoolean("LogroConsecutivasCineytv1", false);
				bpLogroConsecutivasCineytv2 = settings.getBoolean("LogroConsecutivasCineytv2", false);
				bpLogroConsecutivasCineytv3 = settings.getBoolean("LogroConsecutivasCineytv3", false);
				cuentaConsecutivasCineytv = settings.getInt("ConsecutivasCineytv", 0);
				bpLogroConsecutivasTecnologia1 = settings.getBoolean("LogroConsecutivasTecnologia1", false);
				bpLogroConsecutivasTecnologia2 = settings.getBoolean("LogroConsecutivasTecnologia2", false);
				bpLogroConsecutivasTecnologia3 = settings.getBoolean("LogroConsecutivasTecnologia3", false);
				cuentaConsecutivasTecnologia = settings.getInt("ConsecutivasTecnologia", 0);
				bpLogroConsecutivasDeportes1 = settings.getBoolean("LogroConsecutivasDeportes1", false);
				bpLogroConsecutivasDeportes2 = settings.getBoolean("LogroConsecutivasDeportes2", false);
				bpLogroConsecutivasDeportes3 = settings.getBoolean("LogroConsecutivasDeportes3", false);
				cuentaConsecutivasDeportes = settings.getInt("ConsecutivasDeportes", 0);
				bpLogroConsecutivasGeografia1 = settings.getBoolean("LogroConsecutivasGeografia1", false);
				bpLogroConsecutivasGeografia2 = settings.getBoolean("LogroConsecutivasGeografia2", false);
				bpLogroConsecutivasGeografia3 = settings.getBoolean("LogroConsecutivasGeografia3", false);
				cuentaConsecutivasGeografia = settings.getInt("ConsecutivasGeografia", 0);
				bpLogroConsecutivasArteyliteratura1 = settings.getBoolean("LogroConsecutivasArteyliteratura1", false);
				bpLogroConsecutivasArteyliteratura2 = settings.getBoolean("LogroConsecutivasArteyliteratura2", false);
				bpLogroConsecutivasArteyliteratura3 = settings.getBoolean("LogroConsecutivasArteyliteratura3", false);
				cuentaConsecutivasArteyliteratura = settings.getInt("ConsecutivasArteyliteratura", 0);

	}

	/**
	 * Writes back every value that inicializarPreferencias reads, except TiempoTotal-style keys,
	 * which share the same names. A key spelled differently on either side silently resets that
	 * value to its default on the next load.
	 */
	public void guardarTodo() {		
    	SharedPreferences settings = 
        	getSharedPreferences(preferencias, MODE_PRIVATE);
	 	SharedPreferences.Editor editor = settings.edit();	
	 	editor.putBoolean("categorias", bpCategorias);
	 	editor.putBoolean("botonsiguiente", bpBotonSiguiente);
	 	editor.putBoolean("PrimeraVez14", bpPrimeraVez14);
	 	editor.putBoolean("PrimeraVez15", bpPrimeraVez15);
	 	editor.putBoolean("PrimeraVez17", bpPrimeraVez17);
	 	editor.putBoolean("UltimoMensaje", bpUltimoMensaje);
	 	editor.putBoolean("MensajeComentario", bpMensajeComentario);	 	
	 	// Only the text form is saved here, not arrayDePreguntas. Changes made to the array are
	 	// lost unless spPreguntasJugadas is rebuilt as 500 "_"-separated values before this call.
	 	// Otherwise the next load will not parse.
	 	editor.putString("PREGUNTASJUGADAS", spPreguntasJugadas);
	 	editor.putString("NICK", spNick);
	 	editor.putString("EMAILV", spEmailVerificado);
	 	editor.putString("EMAILNV", spEmailNoVerificado);
	 	editor.putString("nombreJugador1", nombreJugador1);
	 	editor.putString("nombreJugador2", nombreJugador2);

		// Streak counters are saved as well as the achievement flags, so a run of consecutive
		// correct answers in a category carries over between sessions.
		editor.putInt("ConsecutivasLogica", cuentaConsecutivasLogica);
		editor.putInt("ConsecutivasPalabras", cuentaConsecutivasPalabras);
		editor.putInt("ConsecutivasCiencias", cuentaConsecutivasCiencias);
		editor.putInt("ConsecutivasMusica", cuentaConsecutivasMusica);
		editor.putInt("ConsecutivasHistoria", cuentaConsecutivasHistoria);
		editor.putInt("ConsecutivasCineytv", cuentaConsecutivasCineytv);
		editor.putInt("ConsecutivasTecnologia", cuentaConsecutivasTecnologia);
		editor.putInt("ConsecutivasDeportes", cuentaConsecutivasDeportes);
		editor.putInt("ConsecutivasGeografia", cuentaConsecutivasGeografia);
		editor.putInt("ConsecutivasArteyliteratura", cuentaConsecutivasArteyliteratura);
		
		editor.putBoolean("LogroTests1", bpLogroTests1);
		editor.putBoolean("LogroTests2", bpLogroTests2);
		editor.putBoolean("LogroTests3", bpLogroTests3);
		
		editor.putBoolean("LogroPreguntas1", bpLogroPreguntas1);
		editor.putBoolean("LogroPreguntas2", bpLogroPreguntas2);
		editor.putBoolean("LogroPreguntas3", bpLogroPreguntas3);
		
		editor.putBoolean("LogroTestMalo", bpLogroTestMalo);
		editor.putBoolean("LogroTestPerfecto", bpLogroTestPerfecto);
		editor.putBoolean("LogroSugerir", bpLogroSugerir);
		
		// Each category has three tiers of consecutive-answer achievements. Each tier is stored
		// under its own key, so tiers reached earlier stay set when a later one is unlocked.
		editor.putBoolean("LogroConsecutivasLogica1", bpLogroConsecutivasLogica1);
		editor.putBoolean("LogroConsecutivasPalabras1", bpLogroConsecutivasPalabras1);
		editor.putBoolean("LogroConsecutivasCiencias1", bpLogroConsecutivasCiencias1);
		editor.putBoolean("LogroConsecutivasMusica1", bpLogroConsecutivasMusica1);
		editor.putBoolean("LogroConsecutivasHistoria1", bpLogroConsecutivasHistoria1);
		editor.putBoolean("LogroConsecutivasCineytv1", bpLogroConsecutivasCineytv1);
		editor.putBoolean("LogroConsecutivasTecnologia1", bpLogroConsecutivasTecnologia1);
		editor.putBoolean("LogroConsecutivasDeportes1", bpLogroConsecutivasDeportes1);
		editor.putBoolean("LogroConsecutivasGeografia1", bpLogroConsecutivasGeografia1);
		editor.putBoolean("LogroConsecutivasArteyliteratura1", bpLogroConsecutivasArteyliteratura1);
		editor.putBoolean("LogroConsecutivasLogica2", bpLogroConsecutivasLogica2);
		editor.putBoolean("LogroConsecutivasPalabras2", bpLogroConsecutivasPalabras2);
		editor.putBoolean("LogroConsecutivasCiencias2", bpLogroConsecutivasCiencias2);
		editor.putBoolean("LogroConsecutivasMusica2", bpLogroConsecutivasMusica2);
		editor.putBoolean("LogroConsecutivasHistoria2", bpLogroConsecutivasHistoria2);
		editor.putBoolean("LogroConsecutivasCineytv2", bpLogroConsecutivasCineytv2);
		editor.putBoolean("LogroConsecutivasTecnologia2", bpLogroConsecutivasTecnologia2);
		editor.putBoolean("LogroConsecutivasDeportes2", bpLogroConsecutivasDeportes2);
		editor.putBoolean("LogroConsecutivasGeografia2", bpLogroConsecutivasGeografia2);
		editor.putBoolean("LogroConsecutivasArteyliteratura2", bpLogroConsecutivasArteyliteratura2);
		editor.putBoolean("LogroConsecutivasLogica3", bpLogroConsecutivasLogica3);
		editor.putBoolean("LogroConsecutivasPalabras3", bpLogroConsecutivasPalabras3);
		editor.putBoolean("LogroConsecutivasCiencias3", bpLogroConsecutivasCiencias3);
		editor.putBoolean("LogroConsecutivasMusica3", bpLogroConsecutivasMusica3);
		editor.putBoolean("LogroConsecutivasHistoria3", bpLogroConsecutivasHistoria3);
		editor.putBoolean("LogroConsecutivasCineytv3", bpLogroConsecutivasCineytv3);
		editor.putBoolean("LogroConsecutivasTecnologia3", bpLogroConsecutivasTecnologia3);
		editor.putBoolean("LogroConsecutivasDeportes3", bpLogroConsecutivasDeportes3);
		editor.putBoolean("LogroConsecutivasGeografia3", bpLogroConsecutivasGeografia3);
		editor.putBoolean("LogroConsecutivasArteyliteratura3", bpLogroConsecutivasArteyliteratura3);
		
	 	editor.putInt("SCORE", ipScore);
	 	editor.putInt("VecesJugado", ipVecesJugado);	 	
	 	editor.putInt("VecesJugadoInfinito", ipVecesJugadoInfinito);
	 	editor.putInt("VecesJugadoVersus", ipVecesJugadoVersus);
	 	editor.putInt("RecordInfinito", ipRecordInfinito);
	 	editor.putInt("Puntuacion", ipPuntuacion);
	 	editor.putInt("Logica", aciertosLogica);
	 	editor.putInt("Palabras", aciertosPalabras);
	 	editor.putInt("Ciencias", aciertosCiencias);
	 	editor.putInt("Musica", aciertosMusica);
	 	editor.putInt("Cineytv", aciertosCineytv);
	 	editor.putInt("Tecnologia", aciertosTecnologia);
	 	editor.putInt("Historia", aciertosHistoria);
	 	editor.putInt("Deportes", aciertosDeportes);
	 	editor.putInt("Geografia", aciertosGeografia);
	 	editor.putInt("Arteyliteratura", aciertosArteyliteratura);
	 	editor.putInt("TiempoTotal", tiempoTotal);
	 	
	 	// commit writes synchronously on the calling thread and returns whether it succeeded. Here
	 	// the result is not checked, so a failed write goes unnoticed.
	 	editor.commit();
	}


	
	@Override
	public void onCreate(Bundle savedInstanceState) {
				
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		
		enMenu = false;
		jugando = false;
		finalizando = false;
		consejoActual = 0;
		
		adapter = ArrayAdapter.createFromResource(
				this, R.array.planets_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		webview = new WebView(this);

		textoConsejo =
			"Puedes importar una puntuación guardada en la pantalla "
				+ "de Puntuaciones pulsando el botón de Revisar datos.";

		// Full screen and keeping the screen on apply to this activity's window for as long as it
		// is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
			| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		inicializarPreferencias();
		
		// This runs before the import below, so when both flags are set the imported score starts
		// from zeroed counters and only achievement bonuses count.
		if (bpPrimeraVez14) {//primera ejecución: se reinician los contadores
			ipPuntuacion = 0;
			ipVecesJugado = 0;
			aciertosLogica = 0;
			aciertosPalabras = 0;
			aciertosCiencias = 0;
			aciertosMusica = 0;
			aciertosHistoria = 0;
			aciertosCineytv = 0;
			aciertosTecnologia = 0;
			aciertosDeportes = 0;
			aciertosGeografia = 0;
			aciertosArteyliteratura = 0;
			tiempoTotal = 0;
			bpPrimeraVez14 = false;
		}
		
		if (bpPrimeraVez17) {//se importará la puntuación anterior y se le darán todos los logros que ya tendría
			// Score rebuilt from saved counters: 50 per point and 10 per game played, e.g. 3
			// points and 2 games give 150 + 20 = 170, before the achievement bonuses are added.
			ipScore = ((ipPuntuacion*50)+(ipVecesJugado*10));
			if (bpLogroTests1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroPreguntas1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasLogica1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasPalabras1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasCiencias1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasMusica1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasHistoria1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasCineytv1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasTecnologia1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasDeportes1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasGeografia1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroConsecutivasArteyliteratura1 == true) {
				ipScore = ipScore + 500;
			}
			if (bpLogroTests2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroPreguntas2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasLogica2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasPalabras2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasCiencias2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasMusica2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasHistoria2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasCineytv2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasTecnologia2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasDeportes2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasGeografia2 == true) {
				ipScore = ipScore + 2500;
			}
			if (bpLogroConsecutivasArteyliteratura2 == true) {
				ipScore = ipScore + 2500;
			}
			// Third-tier achievements add 5000 each, second-tier 2500 and first-tier 500; each
			// flag is checked on its own, so holding all three tiers of one category adds 8000.
			if (bpLogroTests3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroPreguntas3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasLogica3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasPalabras3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasCiencias3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasMusica3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasHistoria3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasCineytv3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasTecnologia3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasDeportes3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasGeografia3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroConsecutivasArteyliteratura3 == true) {
				ipScore = ipScore + 5000;
			}
			if (bpLogroTestPerfecto == true) {
				ipScore = ipScore + 2000;
			}
			if (bpLogroTestMalo == true) {
				ipScore = ipScore + 2000;
			}
			if (bpLogroSugerir == true) {
				ipScore = ipScore + 2000;
			}
			// Holding all three special achievements adds 10000 on top of their own 2000 each, so
			// the three together are worth 16000.
			if ((bpLogroSugerir == true) && (bpLogroTestMalo == true) && (bpLogroTestPerfecto == true)) {
				ipScore = ipScore + 10000;
			}
			// Called only after ipScore is rebuilt, so these checks see the imported total.
			comprobarBronces();
			comprobarPlatas();
			comprobarOros();
			bpPrimeraVez17 = false;
		}
		
		// The fields above are filled before the superclass call; views are looked up only after
		// setContentView, since findViewById returns views of the current layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.titulo);

		circulito = (ProgressBar) findViewById(R.id.circulito);
		cargandoInicio1 = (TextView) findViewById(R.id.cargandoInicio1);
		cargandoInicio2 = (TextView) findViewById(R.id.cargandoInicio2);
		fondoTitulo = (LinearLayout) findViewById(R.id.fondoTitulo);		
		
		todasLasPreguntas = new Scanner(getResources().openRawResource(R.raw.preguntas), "UTF-8").useDelimiter("\\A").next();

		// Starts the title-screen timer once the title views have been looked up.
		comienzo1.start();

	}
	
	/**
	 * Shows the question-error report screen and wires its buttons; the screen flags are switched
	 * first so the rest of the activity knows a report screen is showing.
	 */
	public void reportarErrorPregunta() {
		enOpciones = false;
		enReportar = true;
		
		setContentView(R.layout.reportarerrorpregunta);

		sugerirPregunta = (EditText) findViewById(R.id.textoInforme);
		enviar = (TextView) findViewById(R.id.enviar);
		// Reset to the generic failure text each time the screen opens, so a message from an
		// earlier report does not carry over.
		errorSugerida = "Se produjo un error en el envío.";
		
		prepararEnvio();
		
		// Tapping the explanation layer hides it and disables it, so it stops catching taps once
		// faded out.
		capaDescripcionLogro = (LinearLayout) findViewById(R.id.capaExplicacion);
		capaDescripcionLogro.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						capaDescripcionLogro.setClickable(false);
						capaDescripcionLogro.setEnabled(false);
						capaDescripcionLogro.startAnimation(fadeOut);							
					}
				};
				
				handler.postDelayed(rBoton, 0);

			}
		});
		
		// The question-mark button shows the explanation layer again and restores its own idle
		// image after the pressed image.
		next = (ImageView) findViewById(R.id.interrogacion);
		next.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						capaDescripcionLogro.setClickable(true);
						capaDescripcionLogro.setEnabled(true);
						capaDescripcionLogro.startAnimation(fadeIn);
						next.setImageResource(R.drawable.interrogacionoff);
					}
				};
				
				next.setImageResource(R.drawable.interrogacionon);
				handler.postDelayed(rBoton, 0);				

			}
		});
		
		enviar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						cargando.show();	
						
						final Handler handler = new Handler();
						Runnable rBoton = new Runnable() {
							@Override
							public void run() {
								
								// The button goes back to its idle colours once the check has run,
								// whatever the outcome; the insert goes on in the background.
								comprobarInformePregunta();									
								enviar.setTextColor(Color.rgb(209, 182, 0));
								enviar.setBackgroundResource(R.drawable.botonmenuoff);									
								
							}
						};
						// The 500 ms wait gives the loading dialog time to appear before the
						// report check runs and the insert starts.
						handler.postDelayed(rBoton, 500);								
					}
				};

				enviar.setTextColor(Color.GREEN);
				enviar.setBackgroundResource(R.drawable.botonmenuon);
				// A zero delay still defers the work until after this click returns, so the green
				// pressed look is drawn before the dialog shows.
				handler.postDelayed(rBoton, 0);

			}
		});
		
		// Going back sets the flags for the options screen before opciones() rebuilds it.
		volver = (ImageView) findViewById(R.id.volver);
		volver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						enOpciones = true;
						enReportar = false;
						opciones();									
					}
				};

				volver.setImageResource(R.drawable.volveron);
				handler.postDelayed(rBoton, 0);

			}
		});

	}
	
	/**
	 * Same flow as the question report screen, but with its own layout and sending to the
	 * application-error table.
	 */
	public void reportarErrorAplicacion() {
		enOpciones = false;
		enReportar = true;
		
		setContentView(R.layout.reportarerroraplicacion);

		sugerirPregunta = (EditText) findViewById(R.id.textoInforme);
		enviar = (TextView) findViewById(R.id.enviar);
		errorSugerida = "Se produjo un error en el envío.";
		
		prepararEnvio();
		
		capaDescripcionLogro = (LinearLayout) findViewById(R.id.capaExplicacion);
		capaDescripcionLogro.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						capaDescripcionLogro.setClickable(false);
						capaDescripcionLogro.setEnabled(false);
						capaDescripcionLogro.startAnimation(fadeOut);							
					}
				};
				
				handler.postDelayed(rBoton, 0);

			}
		});
		
		next = (ImageView) findViewById(R.id.interrogacion);
		next.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						capaDescripcionLogro.setClickable(true);
						capaDescripcionLogro.setEnabled(true);
						capaDescripcionLogro.startAnimation(fadeIn);
						next.setImageResource(R.drawable.interrogacionoff);
					}
				};
				
				next.setImageResource(R.drawable.interrogacionon);
				handler.postDelayed(rBoton, 0);				

			}
		});
		
		enviar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						cargando.show();	
						
						final Handler handler = new Handler();
						Runnable rBoton = new Runnable() {
							@Override
							public void run() {
								
								// Runs the application report check instead of the question one;
								// the rest of the timing matches the question screen.
								comprobarInformeAplicacion();									
								enviar.setTextColor(Color.rgb(209, 182, 0));
								enviar.setBackgroundResource(R.drawable.botonmenuoff);									
								
							}
						};
						handler.postDelayed(rBoton, 500);								
					}
				};

				enviar.setTextColor(Color.GREEN);
				enviar.setBackgroundResource(R.drawable.botonmenuon);
				handler.postDelayed(rBoton, 0);

			}
		});
		
		volver = (ImageView) findViewById(R.id.volver);
		volver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					@Override
					public void run() {
						enOpciones = true;
						enReportar = false;
						opciones();									
					}
				};

				volver.setImageResource(R.drawable.volveron);
				handler.postDelayed(rBoton, 0);

			}
		});
		
	}
	
	public void comprobarInformePregunta(){

    	// Counts every character of the raw text, spaces included; below ten, nothing is sent and
    	// only the hint is shown.
    	if (sugerirPregunta.getText().length() < 10) {
    		errorSugerida = "Debe escribir al menos diez caracteres";
    	} else {
    		// The insert uses the network, so it runs off the main thread and the result is
    		// shown back on it.
    		new Thread(new Runnable() { public void run() {
    			errorSugerida = insertarInformePregunta() ? "Informe enviado con éxito" : "Se produjo un error en el envío.";
    			runOnUiThread(new Runnable() { public void run() { mostrarError(); } });
    		} }).start();
    		return;
    	}

    	mostrarError();

	}
	
	/**
	 * Same ten-character rule as the question report; only the table written to differs.
	 */
	public void comprobarInformeAplicacion(){

    	if (sugerirPregunta.getText().length() < 10) {
    		errorSugerida = "Debe escribir al menos diez caracteres";
    	} else {
    		// The insert uses the network, so it runs off the main thread and the result is
    		// shown back on it.
    		new Thread(new Runnable() { public void run() {
    			errorSugerida = insertarInformeAplicacion() ? "Informe enviado con éxito" : "Se produjo un error en el envío.";
    			runOnUiThread(new Runnable() { public void run() { mostrarError(); } });
    		} }).start();
    		return;
    	}

    	mostrarError();

	}


    /**
     * Builds a fresh non-cancellable loading dialog for the current report screen; the user cannot
     * dismiss it with the back button.
     */
    public void prepararEnvio() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Enviando informe, por favor espere.")
				.setCancelable(false);
		cargando = builder.create();
	}

    
    /**
     * Opens a new connection for every report sent and writes the report text into
     * ErroresPreguntas. Returns whether the row was stored.
     */
    public boolean insertarInformePregunta() {
	    PreparedStatement st;
	    String query;
	
		try {
		    Class.forName("com.mysql.jdbc.Driver");
		    Connection con = DriverManager.getConnection(url, user, password);
		    
		    // Each pair of double quotes becomes one apostrophe and each semicolon becomes a comma
		    // before storing; a lone double quote is kept as is.
		    String informe = sugerirPregunta.getText().toString().replace("\"\"", "'").replace(";", ",");

		    // The text is bound as a parameter, so it is never spliced into the SQL string.
		    query = "INSERT INTO ErroresPreguntas SET Incidencia = ?;";
		    st = con.prepareStatement(query);
		    st.setString(1, informe);
		    st.executeUpdate();
		    return true;
		    
	    } catch (Exception e) {
	    	return false;
	    }

    }
    
    
    /**
     * Same cleanup and insert as for question reports, but into ErroresApp.
     */
    public boolean insertarInformeAplicacion() {
	    PreparedStatement st;
	    String query;
	
		try {
		    Class.forName("com.mysql.jdbc.Driver");
		    Connection con = DriverManager.getConnection(url, user, password);
		    
		    String informe = sugerirPregunta.getText().toString().replace("\"\"", "'").replace(";", ",");

		    query = "INSERT INTO ErroresApp SET Incidencia = ?;";
		    st = con.prepareStatement(query);
		    st.setString(1, informe);
		    st.executeUpdate();
		    return true;
		    
	    } catch (Exception e) {
	    	return false;
	    }

    }

	
	/**
	 * Builds the main menu, loads the question table, starts the tip rotation and may show the
	 * rating prompt.
	 */
	public void menu()
	{
		//donde guardamos el estado
		enMenu = true;
		
		jugando = false;
		jugandoInfinito = false;
		finalizando = false;
		enOpciones = false;
		setContentView(R.layout.menu);
		
		// Each question record in todasLasPreguntas is separated by "#" and its fields by "¬". The
		// loop runs to numeroDePreguntas (2246), not to arrayTemporal.length, so the string must
		// hold at least 2246 records or this throws ArrayIndexOutOfBoundsException. arrayPreguntas
		// must already have at least that many rows. The split runs again every time the menu is
		// shown.
		arrayTemporal = todasLasPreguntas.split("#");
		for (int i = 0; i < numeroDePreguntas; i++)
		{
			arrayPreguntas[i] = arrayTemporal[i].split("¬");
		}
		
		//inicio
		inicio = (ImageView) findViewById(R.id.inicio);
		inicio.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				// Every menu button follows the same pattern. It shows its pressed image now and
				// changes screen 100 ms later, so the pressed state is visible before the layout
				// is replaced.
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						// Timers are cancelled before leaving the menu. Without this, the tip
						// rotation started below would keep running and touch views that are no
						// longer on screen.
						cancelarRelojes();
						elegirJuego();
					}
				};
				inicio.setImageResource(R.drawable.jugaron);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//animaciones
		fadeIn.setDuration(500);
		fadeIn.setFillAfter(true);
		fadeOut.setDuration(500);
		fadeOut.setFillAfter(true);
		
		//ayuda
		ayuda = (TextView) findViewById(R.id.ayuda);
		ayuda.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						ayuda();
					}
				};
				ayuda.setBackgroundResource(R.drawable.ayudaon);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//puntuaciones
		puntuacion = (TextView) findViewById(R.id.puntuacion);
		puntuacion.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						// enPuntuaciones is set before puntuaciones() runs, so that screen already
						// sees the flag.
						enPuntuaciones = true;
						puntuaciones();
					}
				};
				puntuacion.setBackgroundResource(R.drawable.puntuacionon);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//opciones
		opciones = (TextView) findViewById(R.id.opciones);
		opciones.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						opciones();
					}
				};
				opciones.setBackgroundResource(R.drawable.opcioneson);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//estadisticas
		estadisticas = (TextView) findViewById(R.id.estadisticas);
		estadisticas.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						// This is the only menu exit that clears enMenu here. The others leave it
						// to the screen they open, as elegirJuego() does.
						enMenu = false;
						estadisticas();
					}
				};
				estadisticas.setBackgroundResource(R.drawable.estadisticason);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//logros
		logros = (TextView) findViewById(R.id.logros);
		logros.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						logros();
					}
				};
				logros.setBackgroundResource(R.drawable.logroson);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//consejo
		consejo = (TextView) findViewById(R.id.consejo);
		consejo.setText(textoConsejo);
		// The rotation restarts each time the menu is built. That is why every exit path from this
		// screen calls cancelarRelojes() first.
		rotacionConsejos1.start();
		
		//salir
		salir = (TextView) findViewById(R.id.salir);
		salir.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						publi();
					}
				};
				salir.setBackgroundResource(R.drawable.saliron);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		//enlace a la web
		final ImageView img = (ImageView) findViewById(R.id.droidnfun);
		img.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The web link cancels the timers but opens the browser at once, with no pressed
				// image or delay.
				cancelarRelojes();
				Intent intent = new Intent();
				// The VIEW action with the BROWSABLE category limits the choice to apps that can
				// open a web address.
				intent.setAction(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setData(Uri.parse("http://studio.example"));
				startActivity(intent);
			}
		});
		
		//compartir
		compartir = (ImageView) findViewById(R.id.compartir);
		compartir.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						cancelarRelojes();
						compartir();
					}
				};
				// Share uses a 150 ms delay and swaps no image, unlike the other menu buttons.
				handler.postDelayed(rBoton, 150);
			}
		});
		
		//trofeo
		trofeo = (ImageView) findViewById(R.id.trofeo);
		// The trophy is shown, and given a listener, only when basic achievements are met or
		// logroMenu was set. Clearing logroMenu makes that second trigger apply to a single menu
		// display.
		if (comprobarLogrosBasicos() || logroMenu)
		{
			logroMenu = false;
			trofeo.setVisibility(View.VISIBLE);
			trofeo.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					cancelarRelojes();
					logros();
				}
			});
		}
		
		//Mensaje para pedir una valoración
		if (!bpPrimeraVez17 && !bpPrimeraVez15 && bpMensajeComentario && ipVecesJugado % 20 == 0
				&& bpUltimoMensaje == false && ipVecesJugado != 0)
		{
			// setCancelable(false) means the dialog can only be closed with one of its two
			// buttons, so one of the two flags is always updated.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(
					"Si te gusta El Preguntón, puntúalo y danos tu opinión en los comentarios. ¡Ayúdanos a mejorar y a crecer!")
			.setCancelable(false)
			.setPositiveButton("Ir a Google Play", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					bpMensajeComentario = false;
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/details?id=com.example.trivia"));
					startActivity(browserIntent);
				}
			})
			.setNegativeButton("Más tarde", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					bpUltimoMensaje = true;
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}
	
	/**
	 * Shows the game-mode selector with the counters for normal, infinite and versus games, the
	 * score and the infinite record.
	 */
	public void elegirJuego()
	{
		// The screen flags are updated before the layout changes, so a state save made meanwhile
		// records the selector rather than the menu.
		enOpciones = true;
		enMenu = false;
		// Progress is saved before leaving the menu, so counters shown on this screen match what
		// was stored.
		guardarTodo();
		setContentView(R.layout.selectorjuego);
		textoPartidasJugadasNormales = (TextView) findViewById(R.id.partidasJugadasNormales);
		// The int is turned into text first. setText(int) would treat the number as a string
		// resource id and fail or show the wrong text.
		textoPartidasJugadasNormales.setText(new StringBuilder().append(ipVecesJugado).toString());
		textoPartidasJugadasInfinitas = (TextView) findViewById(R.id.partidasJugadasInfinitas);
		textoPartidasJugadasInfinitas.setText(new StringBuilder().append(ipVecesJugadoInfinito).toString());
		textoPartidasJugadasVersus = (TextView) findViewById(R.id.partidasJugadasVersus);
		textoPartidasJugadasVersus.setText(new StringBuilder().append(ipVecesJugadoVersus).toString());
		puntuacion = (TextView) findViewById(R.id.puntuacion);
		puntuacion.setText(new StringBuilder().append(ipScore).toString());
		record = (TextView) findViewById(R.id.record);
		record.setText(new StringBuilder().append(ipRecordInfinito).toString());
		simboloNormal = (ImageView) findViewById(R.id.simbolonormal);
		simboloInfinito = (ImageView) findViewById(R.id.simboloinfinito);
		simboloAzul = (ImageView) findViewById(R.id.simboloazul);
		simboloRojo = (ImageView) findViewById(R.id.simbolorojo);
		fondoBotonNormal = (FrameLayout) findViewById(R.id.fondobotonnormal);
		fondoBotonInfinito = (FrameLayout) findViewById(R.id.fondobotoninfinito);
		fondoBotonVersus = (FrameLayout) findViewById(R.id.fondobotonversus);
		
		botonNormal = (LinearLayout) findViewById(R.id.botonnormal);
		botonNormal.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						// bucleDeRelleno is reset to zero before rellenarArray(), so each normal
						// game starts filling from the beginning.
						bucleDeRelleno = 0;
						rellenarArray();
						ejecutarTest();
					}
				};
				botonNormal.setBackgroundResource(R.drawable.fondonormalon);
				simboloNormal.setImageResource(R.drawable.botonnormal1);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		botonInfinito = (LinearLayout) findViewById(R.id.botoninfinito);
		botonInfinito.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						// Category 11 is used by the mode button. The per-category screen uses 1
						// to 10, so ejecutarTestInfinito() must accept all eleven values.
						categoriaInfinita = 11;
						ejecutarTestInfinito();
					}
				};
				botonInfinito.setBackgroundResource(R.drawable.fondonormalon);
				simboloInfinito.setImageResource(R.drawable.botoninfinito);
				handler.postDelayed(rBoton, 100);
			}
		});
		
		botonVersus = (LinearLayout) findViewById(R.id.botonversus);
		botonVersus.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						inicioVersus();
					}
				};
				botonVersus.setBackgroundResource(R.drawable.fondoversuson);
				// Both versus symbols change to their pressed images before the delayed start.
				simboloRojo.setImageResource(R.drawable.botonamarillo);
				simboloAzul.setImageResource(R.drawable.botonazul1);
				handler.postDelayed(rBoton, 100);
			}
		});
	}
	
	/**
	 * Category picker for infinite mode. Each image sets categoriaInfinita to a fixed number from
	 * 1 to 10 and then starts the game after the same 100 ms delay.
	 */
	public void elegirCategoria()
	{
		// Progress is saved before the layout is replaced, as in elegirJuego().
		guardarTodo();
		setContentView(R.layout.elegircategoria);
		logroConsecutivasLogica = (ImageView) findViewById(R.id.logicainfinita);
		logroConsecutivasLogica.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 1;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasPalabras = (ImageView) findViewById(R.id.palabrasinfinita);
		logroConsecutivasPalabras.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 2;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasCiencias = (ImageView) findViewById(R.id.cienciasinfinita);
		logroConsecutivasCiencias.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 3;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasMusica = (ImageView) findViewById(R.id.musicainfinita);
		logroConsecutivasMusica.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 4;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasHistoria = (ImageView) findViewById(R.id.historiainfinita);
		logroConsecutivasHistoria.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 5;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasCineytv = (ImageView) findViewById(R.id.cineytvinfinita);
		logroConsecutivasCineytv.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 6;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasTecnologia = (ImageView) findViewById(R.id.tecnologiainfinita);
		logroConsecutivasTecnologia.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 7;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasDeportes = (ImageView) findViewById(R.id.deportesinfinita);
		logroConsecutivasDeportes.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 8;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasGeografia = (ImageView) findViewById(R.id.geografiainfinita);
		logroConsecutivasGeografia.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 9;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
		logroConsecutivasArteyliteratura = (ImageView) findViewById(R.id.arteyliteraturainfinita);
		logroConsecutivasArteyliteratura.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				final Handler handler = new Handler();
				Runnable rBoton = new Runnable()
				{
					public void run()
					{
						categoriaInfinita = 10;
						ejecutarTestInfinito();
					}
				};
				handler.postDelayed(rBoton, 100);
			}
		});
	}


	/**
	 * Starts false, and mostrarMas() sets it back to false.
	 */
	private boolean hayPuntuacionSuperior=false;


	
	
	/**
	 * Overwrites the local score, nick, per-category hits, total time and achievement flags with
	 * the "Superior" values. guardarTodo() runs both before and after the overwrite, so the order
	 * of the three steps matters.
	 */
	public void reemplazarPuntuacion(){

		guardarTodo();
		

		ipScore=puntuacionSuperior;
		

		ipPuntuacion=aciertosSuperior;

		// Integer division truncates, so 47 gives 4 and any remainder is dropped.
		ipVecesJugado=totalesSuperior/10;

		spNick=nickSuperior;

		aciertosLogica=aciertosLogicaSuperior;
		 
		aciertosPalabras=aciertosPalabrasSuperior;
		
		aciertosCiencias=aciertosCienciasSuperior;
		
		aciertosMusica=aciertosMusicaSuperior;

		aciertosHistoria=aciertosHistoriaSuperior;

		aciertosCineytv=aciertosCineytvSuperior;

		aciertosTecnologia=aciertosTecnologiaSuperior;

		aciertosDeportes=aciertosDeportesSuperior;

		aciertosGeografia=aciertosGeografiaSuperior;

		aciertosArteyliteratura=aciertosArteyliteraturaSuperior;

		tiempoTotal=tiempoTotalSuperior;


		// Each level from 0 to 3 turns on that many tiers cumulatively. Level 2 sets tiers 1 and 2
		// and clears 3. A value outside 0..3 matches no case and leaves the three flags as they
		// were.
		switch (logroConsecutivasLogicaSuperior){
		case 0:	bpLogroConsecutivasLogica1=false; bpLogroConsecutivasLogica2=false; bpLogroConsecutivasLogica3=false; break;
		case 1:	bpLogroConsecutivasLogica1=true; bpLogroConsecutivasLogica2=false; bpLogroConsecutivasLogica3=false; break;
		case 2:	bpLogroConsecutivasLogica1=true; bpLogroConsecutivasLogica2=true; bpLogroConsecutivasLogica3=false; break;
		case 3:	bpLogroConsecutivasLogica1=true; bpLogroConsecutivasLogica2=true; bpLogroConsecutivasLogica3=true; break;
		}

		switch (logroConsecutivasPalabrasSuperior){
		case 0:	bpLogroConsecutivasPalabras1=false; bpLogroConsecutivasPalabras2=false; bpLogroConsecutivasPalabras3=false; break;
		case 1:	bpLogroConsecutivasPalabras1=true; bpLogroConsecutivasPalabras2=false; bpLogroConsecutivasPalabras3=false; break;
		case 2:	bpLogroConsecutivasPalabras1=true; bpLogroConsecutivasPalabras2=true; bpLogroConsecutivasPalabras3=false; break;
		case 3:	bpLogroConsecutivasPalabras1=true; bpLogroConsecutivasPalabras2=true; bpLogroConsecutivasPalabras3=true; break;
		}

		switch (logroConsecutivasCienciasSuperior){
		case 0:	bpLogroConsecutivasCiencias1=false; bpLogroConsecutivasCiencias2=false; bpLogroConsecutivasCiencias3=false; break;
		case 1:	bpLogroConsecutivasCiencias1=true; bpLogroConsecutivasCiencias2=false; bpLogroConsecutivasCiencias3=false; break;
		case 2:	bpLogroConsecutivasCiencias1=true; bpLogroConsecutivasCiencias2=true; bpLogroConsecutivasCiencias3=false; break;
		case 3:	bpLogroConsecutivasCiencias1=true; bpLogroConsecutivasCiencias2=true; bpLogroConsecutivasCiencias3=true; break;
		}

		switch (logroConsecutivasMusicaSuperior){
		case 0:	bpLogroConsecutivasMusica1=false; bpLogroConsecutivasMusica2=false; bpLogroConsecutivasMusica3=false; break;
		case 1: bpLogroConsecutivasMusica1=true; bpLogroConsecutivasMusica2=false; bpLogroConsecutivasMusica3=false; break;
		case 2: bpLogroConsecutivasMusica1=true; bpLogroConsecutivasMusica2=true; bpLogroConsecutivasMusica3=false; break;
		case 3: bpLogroConsecutivasMusica1=true; bpLogroConsecutivasMusica2=true; bpLogroConsecutivasMusica3=true; break;
		}

		switch (logroConsecutivasHistoriaSuperior){
		case 0:	bpLogroConsecutivasHistoria1=false; bpLogroConsecutivasHistoria2=false; bpLogroConsecutivasHistoria3=false; break;
		case 1: bpLogroConsecutivasHistoria1=true; bpLogroConsecutivasHistoria2=false; bpLogroConsecutivasHistoria3=false; break;
		case 2: bpLogroConsecutivasHistoria1=true; bpLogroConsecutivasHistoria2=true; bpLogroConsecutivasHistoria3=false; break;
		case 3: bpLogroConsecutivasHistoria1=true; bpLogroConsecutivasHistoria2=true; bpLogroConsecutivasHistoria3=true; break;
		}

		switch (logroConsecutivasCineytvSuperior){
		case 0:	bpLogroConsecutivasCineytv1=false; bpLogroConsecutivasCineytv2=false; bpLogroConsecutivasCineytv3=false; break;
		case 1: bpLogroConsecutivasCineytv1=true; bpLogroConsecutivasCineytv2=false; bpLogroConsecutivasCineytv3=false; break;
		case 2: bpLogroConsecutivasCineytv1=true; bpLogroConsecutivasCineytv2=true; bpLogroConsecutivasCineytv3=false; break;
		case 3: bpLogroConsecutivasCineytv1=true; bpLogroConsecutivasCineytv2=true; bpLogroConsecutivasCineytv3=true; break;
		}

		switch (logroConsecutivasTecnologiaSuperior){
		case 0:	bpLogroConsecutivasTecnologia1=false; bpLogroConsecutivasTecnologia2=false; bpLogroConsecutivasTecnologia3=false; break;
		case 1: bpLogroConsecutivasTecnologia1=true; bpLogroConsecutivasTecnologia2=false; bpLogroConsecutivasTecnologia3=false; break;
		case 2: bpLogroConsecutivasTecnologia1=true; bpLogroConsecutivasTecnologia2=true; bpLogroConsecutivasTecnologia3=false; break;
		case 3: bpLogroConsecutivasTecnologia1=true; bpLogroConsecutivasTecnologia2=true; bpLogroConsecutivasTecnologia3=true; break;
		}

		switch (logroConsecutivasDeportesSuperior){
		case 0:	bpLogroConsecutivasDeportes1=false; bpLogroConsecutivasDeportes2=false; bpLogroConsecutivasDeportes3=false; break;
		case 1: bpLogroConsecutivasDeportes1=true; bpLogroConsecutivasDeportes2=false; bpLogroConsecutivasDeportes3=false; break;
		case 2: bpLogroConsecutivasDeportes1=true; bpLogroConsecutivasDeportes2=true; bpLogroConsecutivasDeportes3=false; break;
		case 3: bpLogroConsecutivasDeportes1=true; bpLogroConsecutivasDeportes2=true; bpLogroConsecutivasDeportes3=true; break;
		}

		switch (logroConsecutivasGeografiaSuperior){
		case 0:	bpLogroConsecutivasGeografia1=false; bpLogroConsecutivasGeografia2=false; bpLogroConsecutivasGeografia3=false; break;
		case 1: bpLogroConsecutivasGeografia1=true; bpLogroConsecutivasGeografia2=false; bpLogroConsecutivasGeografia3=false; break;
		case 2: bpLogroConsecutivasGeografia1=true; bpLogroConsecutivasGeografia2=true; bpLogroConsecutivasGeografia3=false; break;
		case 3: bpLogroConsecutivasGeografia1=true; bpLogroConsecutivasGeografia2=true; bpLogroConsecutivasGeografia3=true; break;
		}

		switch (logroConsecutivasArteyliteraturaSuperior){
		case 0:	bpLogroConsecutivasArteyliteratura1=false; bpLogroConsecutivasArteyliteratura2=false; bpLogroConsecutivasArteyliteratura3=false; break;
		case 1: bpLogroConsecutivasArteyliteratura1=true; bpLogroConsecutivasArteyliteratura2=false; bpLogroConsecutivasArteyliteratura3=false; break;
		case 2: bpLogroConsecutivasArteyliteratura1=true; bpLogroConsecutivasArteyliteratura2=true; bpLogroConsecutivasArteyliteratura3=false; break;
		case 3: bpLogroConsecutivasArteyliteratura1=true; bpLogroConsecutivasArteyliteratura2=true; bpLogroConsecutivasArteyliteratura3=true; break;
		}

		switch (logroTestsSuperior){
		case 0:	bpLogroTests1=false; bpLogroTests2=false; bpLogroTests3=false; break;
		case 1: bpLogroTests1=true; bpLogroTests2=false; bpLogroTests3=false; break;
		case 2: bpLogroTests1=true; bpLogroTests2=true; bpLogroTests3=false; break;
		case 3: bpLogroTests1=true; bpLogroTests2=true; bpLogroTests3=true; break;
		}

		switch (logroPreguntasSuperior){
		case 0:	bpLogroPreguntas1=false; bpLogroPreguntas2=false; bpLogroPreguntas3=false; break;
		case 1: bpLogroPreguntas1=true; bpLogroPreguntas2=false; bpLogroPreguntas3=false; break;
		case 2: bpLogroPreguntas1=true; bpLogroPreguntas2=true; bpLogroPreguntas3=false; break;
		case 3: bpLogroPreguntas1=true; bpLogroPreguntas2=true; bpLogroPreguntas3=true; break;
		}

		// Single-tier achievements only know 0 and 1. Any other value leaves the flag untouched.
		switch (logroSugerirSuperior){
		case 0:	bpLogroSugerir=false; break;
		case 1:	bpLogroSugerir=true; break;
		}

		switch (logroTestPerfectoSuperior){
		case 0:	bpLogroTestPerfecto=false; break;
		case 1:	bpLogroTestPerfecto=true; break;
		}

		switch (logroTestMaloSuperior){
		case 0:	bpLogroTestMalo=false; break;
		case 1:	bpLogroTestMalo=true; break;
		}


		guardarTodo();
	}

	public void mostrarMas(){
		// The flag is cleared before the dialog is even shown. The notice therefore counts as seen
		// whether or not the user reads it.
		hayPuntuacionSuperior=false;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Para que este mensaje no vuelva a aparecer, actualiza tu puntuación online enviando tu puntuación actual.")
		.setCancelable(false)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void compartir(){
		// Set before the chooser starts, so the flag is already true when this activity is left
		// for the share target.
		compartiendo=true;

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		// Plain-text share. The body is the store link and the subject is the app title.
		sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.quizapp");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "El Preguntón");

		// createChooser always shows the picker instead of reusing a remembered default app.
		startActivity(Intent.createChooser(sharingIntent, "Compartir en"));
	}

	/**
	 * Replaces the whole content view with the help layout. View fields from the previous layout
	 * are rebound here.
	 */
	public void ayuda(){
		// Resets to the first screen. The forward and back handlers assume pantalla is between 1
		// and 10, and any other value makes them change nothing but the button colours.
		pantalla=1;
		enAyuda=true;
		// Entering help means leaving the menu, so both flags are updated together with pantalla.
		enMenu=false;
		setContentView(R.layout.ayuda);

		imagenAyuda=(ImageView)findViewById(R.id.imagenAyuda);

		siguiente= (TextView)findViewById(R.id.ayudasiguiente);
		siguiente.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// new Handler() binds to the looper of the calling thread. Inside a click listener
				// that is the UI thread, so the runnable may touch views.
				Handler h = new Handler (); 
				Runnable rBoton = new Runnable(){
					public void run (){
						// Advances through the ten help images. Screen 10 wraps back to 1, so
						// pantalla always stays in 1..10 once ayuda() has set it.
						switch (pantalla){
						case 1: imagenAyuda.setImageResource(R.drawable.ayuda2); pantalla=2; break;
						case 2: imagenAyuda.setImageResource(R.drawable.ayuda3); pantalla=3; break;
						case 3: imagenAyuda.setImageResource(R.drawable.ayuda4); pantalla=4; break;
						case 4: imagenAyuda.setImageResource(R.drawable.ayuda5); pantalla=5; break;
						case 5: imagenAyuda.setImageResource(R.drawable.ayuda6); pantalla=6; break;
						case 6: imagenAyuda.setImageResource(R.drawable.ayuda7); pantalla=7; break;
						case 7: imagenAyuda.setImageResource(R.drawable.ayuda8); pantalla=8; break;
						case 8: imagenAyuda.setImageResource(R.drawable.ayuda9); pantalla=9; break;
						case 9: imagenAyuda.setImageResource(R.drawable.ayuda10); pantalla=10; break;
						case 10: imagenAyuda.setImageResource(R.drawable.ayuda1); pantalla=1; break;
						}

						// Restores the idle look after the image change. The colour matches the
						// one used by the back button.
						siguiente.setBackgroundResource(R.drawable.botonmenuoff);
						siguiente.setTextColor(Color.rgb(209, 182, 0));
					}
				};
				siguiente.setBackgroundResource(R.drawable.botonmenuon);
				siguiente.setTextColor(Color.GREEN);
				// A delay of 0 still defers the runnable to a later pass of the message loop. This
				// lets the "on" look set just above be applied before the runnable swaps the image
				// and restores the "off" look.
				h.postDelayed(rBoton, 0);
			}
		});

		anterior=(TextView)findViewById(R.id.ayudaanterior);
		anterior.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Handler h = new Handler (); 
				Runnable rBoton = new Runnable(){
					public void run (){
						// Steps backwards through the same ten images. Screen 1 wraps to 10,
						// mirroring the forward button.
						switch (pantalla){
						case 1: imagenAyuda.setImageResource(R.drawable.ayuda10); pantalla=10; break;
						case 2: imagenAyuda.setImageResource(R.drawable.ayuda1); pantalla=1; break;
						case 3: imagenAyuda.setImageResource(R.drawable.ayuda2); pantalla=2; break;
						case 4: imagenAyuda.setImageResource(R.drawable.ayuda3); pantalla=3; break;
						case 5: imagenAyuda.setImageResource(R.drawable.ayuda4); pantalla=4; break;
						case 6: imagenAyuda.setImageResource(R.drawable.ayuda5); pantalla=5; break;
						case 7: imagenAyuda.setImageResource(R.drawable.ayuda6); pantalla=6; break;
						case 8: imagenAyuda.setImageResource(R.drawable.ayuda7); pantalla=7; break;
						case 9: imagenAyuda.setImageResource(R.drawable.ayuda8); pantalla=8; break;
						case 10: imagenAyuda.setImageResource(R.drawable.ayuda9); pantalla=9; break;
						}
						anterior.setBackgroundResource(R.drawable.botonmenuoff);
						anterior.setTextColor(Color.rgb(209, 182, 0));
					}
				};
				anterior.setBackgroundResource(R.drawable.botonmenuon);
				anterior.setTextColor(Color.GREEN);
				h.postDelayed(rBoton, 0);
			}
		});

		volver=(ImageView)findViewById(R.id.volver);
		volver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler h = new Handler (); 
				Runnable rBoton = new Runnable(){
					public void run (){
						// enAyuda is cleared before menu() runs, so the flag already reads false
						// while the menu is being built.
						enAyuda=false;
						menu();
					}
				};
				// Shows the pressed image immediately. The actual return to the menu happens in
				// the posted runnable.
				volver.setImageResource(R.drawable.volveron);
				h.postDelayed(rBoton, 0);

			}
		});
	}


	
	/**
	 * Non-cancelable dialog, so the user must pick a button. Every button calls guardarTodo()
	 * first, so state is saved before either report flow starts.
	 */
	public void reportarError(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("¿Qué clase de error quieres reportar?")
				.setCancelable(false)
				.setPositiveButton("Pregunta errónea", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
						// Guarda las variables
						guardarTodo();
						
						reportarErrorPregunta();
						
						dialog.cancel();
					}
				}).setNeutralButton("Fallo de aplicación", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
						// Guarda las variables
						guardarTodo();
						
						reportarErrorAplicacion();
						
						dialog.cancel();
					}
				}).setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Guarda las variables y cancela
						guardarTodo();
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
		// Puts back the idle colours on the button that opened this dialog. That button was turned
		// green on press.
		reiniciarEstadisticas.setTextColor(Color.rgb(209, 182, 0));
		reiniciarEstadisticas.setBackgroundResource(R.drawable.botonmenuoff);
	}
	
	
	public void reiniciarEstadisticas(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("¿Seguro que quiere reiniciar las estadísticas? Se reiniciará también tu puntuación y los logros obtenidos")
				.setCancelable(false)
				.setPositiveButton("Sí", new DialogInterface.OnClickListener() {
					// guardarTodo() runs twice here: once before the counters are cleared and once
					// after, so the zeroed values are what is stored last.
					public void onClick(DialogInterface dialog, int id) {
						
						// Guarda las variables
						guardarTodo();
						
						// Reinicia todas las variables
						ipScore = 0;
						// Every counter, streak and achievement flag goes back to zero or false
						// before the stats panel below is refreshed. The panel reads these fields,
						// so the order matters.
						ipPuntuacion = 0;
						ipVecesJugado = 0;
						ipVecesJugadoInfinito = 0;
						ipVecesJugadoVersus = 0;
						ipRecordInfinito = 0;
						
						aciertosLogica = 0;
						aciertosPalabras = 0;
						aciertosCiencias = 0;
						aciertosMusica = 0;
						aciertosHistoria = 0;
						aciertosCineytv = 0;
						aciertosTecnologia = 0;
						aciertosDeportes = 0;
						aciertosGeografia = 0;
						aciertosArteyliteratura = 0;
						
						tiempoTotal = 0;
						
						bpLogroPreguntas1 = false;
						bpLogroPreguntas2 = false;
						bpLogroPreguntas3 = false;
						
						bpLogroTests1 = false;
						bpLogroTests2 = false;
						bpLogroTests3 = false;
						bpLogroTestMalo = false;
						
						bpLogroConsecutivasLogica1 = false;
						cuentaConsecutivasLogica = 0;
						cuentaConsecutivasPalabras = 0;
						cuentaConsecutivasCiencias = 0;
						cuentaConsecutivasMusica = 0;
						cuentaConsecutivasHistoria = 0;
						cuentaConsecutivasCineytv = 0;
						cuentaConsecutivasTecnologia = 0;
						cuentaConsecutivasDeportes = 0;
						cuentaConsecutivasGeografia = 0;
						cuentaConsecutivasArteyliteratura = 0;
						
						bpLogroConsecutivasPalabras1 = false;
						bpLogroConsecutivasCiencias1 = false;
						bpLogroConsecutivasMusica1 = false;
						bpLogroConsecutivasHistoria1 = false;
						bpLogroConsecutivasCineytv1 = false;
						bpLogroConsecutivasTecnologia1 = false;
						bpLogroConsecutivasDeportes1 = false;
						bpLogroConsecutivasGeografia1 = false;
						bpLogroConsecutivasArteyliteratura1 = false;
						
						bpLogroConsecutivasLogica2 = false;
						bpLogroConsecutivasPalabras2 = false;
						bpLogroConsecutivasCiencias2 = false;
						bpLogroConsecutivasMusica2 = false;
						bpLogroConsecutivasHistoria2 = false;
						bpLogroConsecutivasCineytv2 = false;
						bpLogroConsecutivasTecnologia2 = false;
						bpLogroConsecutivasDeportes2 = false;
						bpLogroConsecutivasGeografia2 = false;
						bpLogroConsecutivasArteyliteratura2 = false;
						
						bpLogroConsecutivasLogica3 = false;
						bpLogroConsecutivasPalabras3 = false;
						bpLogroConsecutivasCiencias3 = false;
						bpLogroConsecutivasMusica3 = false;
						bpLogroConsecutivasHistoria3 = false;
						bpLogroConsecutivasCineytv3 = false;
						bpLogroConsecutivasTecnologia3 = false;
						bpLogroConsecutivasDeportes3 = false;
						bpLogroConsecutivasGeografia3 = false;
						bpLogroConsecutivasArteyliteratura3 = false;
						
						bpLogroTestPerfecto = false;
						
						bpLogroSugerir = false;
						

						// Guarda las variables
						guardarTodo();
						// Actualiza el panel de estadísticas
						cifraMediaAciertos = (TextView) findViewById(R.id.cifraMediaAciertos);
						// The check stops a division by zero. Right after the reset ipVecesJugado
						// is 0, so this branch shows 0 %.
						if(ipVecesJugado > 0){
						// Integer division truncates before the round. For example, ipPuntuacion
						// 57 over 8 games gives 570 / 8 = 71.
						mediaAciertos = (ipPuntuacion*10)/ipVecesJugado;
						mediaAciertos = Math.round(mediaAciertos);
						}else{mediaAciertos = 0;}
						cifraMediaAciertos.setText(mediaAciertos+" %");
						
						cifraNumeroPartidas = (TextView) findViewById(R.id.cifraNumeroPartidas);
						cifraNumeroPartidas.setText(""+ipVecesJugado);
						
						cifraPuntuacionTotal = (TextView) findViewById(R.id.cifraPuntuacionTotal);
						cifraPuntuacionTotal.setText(""+ipPuntuacion);
						
						cifraTiempoMedio = (TextView) findViewById(R.id.cifraTiempoMedio);
						if(ipVecesJugado > 0){
							// Average per game, divided by 10, then rounded to one decimal. For
							// example, tiempoTotal 1234 over 5 games gives 246.8, then 24.68,
							// shown as 24.7.
							tiempoMedio = (float) tiempoTotal/ipVecesJugado;
							tiempoMedio = tiempoMedio/10;
							tiempoMedio = (float) Math.round(tiempoMedio*10)/10;
						}else{tiempoMedio = 0;}
						cifraTiempoMedio.setText(tiempoMedio+" seg.");
						
						peorCategoria = (TextView) findViewById(R.id.peorCategoria);
						// When the worst and best categories match, such as when all counters are
						// zero, "Ninguna" is shown instead of a category name.
						if(peorCategoria().equals(mejorCategoria())){
							peorCategoria.setText("Ninguna");
						}else{ peorCategoria.setText(""+peorCategoria());}
						
						mejorCategoria = (TextView) findViewById(R.id.mejorCategoria);
						mejorCategoria.setText(""+mejorCategoria());
						
						// Cancela el dialogo
						dialog.cancel();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Cancela el dialogo
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
		// Puts back the idle look on the view held in reiniciarEstadisticas. In opciones() that
		// field is bound to R.id.reportarError.
		reiniciarEstadisticas.setTextColor(Color.rgb(209, 182, 0));
		reiniciarEstadisticas.setBackgroundResource(R.drawable.botonmenuoff);
	}

	
	/**
	 * Switches the screen to the options layout. setContentView replaces the view tree, so every
	 * view field used below is looked up again after it.
	 */
	public void opciones(){
		// Tracks which screen is showing. It is cleared again when volver returns to menu().
		enOpciones = true;
		enMenu = false;
		
		setContentView(R.layout.opciones);
		
		volver = (ImageView) findViewById(R.id.volver);
		volver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Handler handler = new Handler();
				final Runnable rBoton = new Runnable() {
					public void run() {
						enOpciones = false;
						menu();
					}
				};
				// The pressed image is set first. The switch back to the menu is posted, so it
				// runs after this click handler returns.
				volver.setImageResource(R.drawable.volveron);
				// A zero delay still queues the runnable, so menu() replaces the layout only after
				// the current event is handled.
				handler.postDelayed(rBoton, 0);
			}
		});
		
		
		opcionCategorias = (CheckBox) findViewById(R.id.opcionCategorias);
		// The initial state is set before the listener is attached. The listener therefore does
		// not fire for this programmatic setChecked.
		if(bpCategorias){
			opcionCategorias.setChecked(true);
		}else{
			opcionCategorias.setChecked(false);
		}
		opcionCategorias.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only updates the field. Saving it is left to later guardarTodo() calls.
				if(isChecked){
					bpCategorias = true;
				}else{
					bpCategorias = false;
				}
				
			}
		});
		
		opcionBotonSiguiente = (CheckBox) findViewById(R.id.opcionBotonSiguiente);
		// Same pattern as opcionCategorias: the saved flag is mirrored into the box before any
		// listener exists.
		if(bpBotonSiguiente){
			opcionBotonSiguiente.setChecked(true);
		}else{
			opcionBotonSiguiente.setChecked(false);
		}
		opcionBotonSiguiente.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					bpBotonSiguiente = true;
				}else{
					bpBotonSiguiente = false;
				}
				
			}
		});
		
		
		// The reiniciarEstadisticas field is bound to the R.id.reportarError view, and its click
		// opens reportarError(). reportarError() and reiniciarEstadisticas() both restyle this
		// same field.
		reiniciarEstadisticas = (TextView) findViewById(R.id.reportarError);
		reiniciarEstadisticas.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Handler handler = new Handler();
				final Runnable rBoton = new Runnable() {
					public void run() {
						reportarError();
					}
				};
				// The pressed look is shown now. The dialog is opened from the posted runnable and
				// restores the idle look after show().
				reiniciarEstadisticas.setTextColor(Color.GREEN);
				reiniciarEstadisticas.setBackgroundResource(R.drawable.botonmenuon);
				handler.postDelayed(rBoton, 0);
			}
		});
		
		sugerirPreguntaBoton = (TextView) findViewById(R.id.sugerirPreguntaBoton);
		sugerirPreguntaBoton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Handler handler = new Handler();
				final Runnable rBoton = new Runnable() {
					public void run() {
						sugerir();
					}
				};
				// sugerirPreguntaBoton gets the pressed look here. Nothing in the class resets it
				// to the idle look.
				sugerirPreguntaBoton.setTextColor(Color.GREEN);
				sugerirPreguntaBoton.setBackgroundResource(R.drawable.botonmenuon);
				handler.postDelayed(rBoton, 0);
			}
		});
		
	}


	
	/**
	 * Rebuilds the achievements screen from the current flag fields and wires one click handler
	 * per trophy. It can run again after returning from the menu, so every view reference and
	 * listener is fetched and attached anew on each call.
	 */
	public void logros(){
		// These two flags record which screen is showing. They are set before the layout is
		// swapped so they already describe the achievements screen while it is being built.
		enMenu = false;
		enLogros = true;
		
		// Replacing the content view discards the views found earlier, so all the findViewById
		// lookups below must come after this call and must be repeated on every entry.
		setContentView(R.layout.logros);
		descripcionLogro1 = (TextView) findViewById(R.id.descripcionLogro1);
		descripcionLogro2 = (TextView) findViewById(R.id.descripcionLogro2);
		descripcionLogro3 = (TextView) findViewById(R.id.descripcionLogro3);
		
		logroPreguntas = (ImageView) findViewById(R.id.logroPreguntas);
		// These checks run in bronze, silver, gold order with no else, so the last true flag wins.
		// A player holding all three tiers sees gold. Reordering the lines would show a lower
		// trophy.
		if (bpLogroPreguntas1) logroPreguntas.setImageResource(R.drawable.trofeobronce);
		if (bpLogroPreguntas2) logroPreguntas.setImageResource(R.drawable.trofeoplata);
		if (bpLogroPreguntas3) logroPreguntas.setImageResource(R.drawable.trofeooro);
		logroPreguntas.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				// The Handler is created inside onClick, which runs on the UI thread, so it binds
				// to that thread's looper and the runnable can touch the views.
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					 descripcionLogro1.setText("Bronce: Acierta 100 preguntas");
					 descripcionLogro1.setVisibility(TextView.VISIBLE);
					 
					 // Every handler sets the size of all three lines because others shrink them
					 // to 15 or 14. A handler that skipped this would inherit whatever size the
					 // last tapped trophy left.
					 descripcionLogro1.setTextSize(16);
					 
					 descripcionLogro2.setTextSize(16);
					 
					 descripcionLogro3.setTextSize(16);
				     
				     descripcionLogro2.setText("Plata: Acierta 250 preguntas");
					 descripcionLogro2.setVisibility(TextView.VISIBLE);
					 
					 descripcionLogro3.setText("Oro: Acierta 500 preguntas");
					 descripcionLogro3.setVisibility(TextView.VISIBLE);
				}
				};
				// A zero delay does not run the change immediately. It queues the runnable behind
				// the click event that is being handled, and the description updates on the next
				// pass of the UI loop.
				handler.postDelayed(rBoton, 0);
			}
		});
		
		logroTests = (ImageView) findViewById(R.id.logroTests);
		// The same override order applies here: gold set last wins over silver and bronze.
		if (bpLogroTests1) logroTests.setImageResource(R.drawable.trofeobronce);
		if (bpLogroTests2) logroTests.setImageResource(R.drawable.trofeoplata);
		if (bpLogroTests3) logroTests.setImageResource(R.drawable.trofeooro);
		logroTests.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
				     descripcionLogro1.setText("Bronce: Juega 10 partidas");
				     descripcionLogro1.setVisibility(TextView.VISIBLE);
				     
				     descripcionLogro1.setTextSize(16);
					 descripcionLogro2.setTextSize(16);
					 descripcionLogro3.setTextSize(16);
					 
				     descripcionLogro2.setText("Plata: Juega 50 partidas");
				     descripcionLogro2.setVisibility(TextView.VISIBLE);
				     
				     descripcionLogro3.setText("Oro: Juega 100 partidas");
				     descripcionLogro3.setVisibility(TextView.VISIBLE);
				}
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		logroTestPerfecto = (ImageView) findViewById(R.id.logroTestPerfecto);
		// Single-tier achievement, so there is only one flag and it shows gold directly.
		if (bpLogroTestPerfecto) logroTestPerfecto.setImageResource(R.drawable.trofeooro);
		logroTestPerfecto.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					descripcionLogro1.setText("\u00a1LOGRO SECRETO!");
					descripcionLogro1.setVisibility(TextView.VISIBLE);
					
					descripcionLogro1.setTextSize(16);
					descripcionLogro2.setTextSize(16);
					// Secret achievements first put placeholder text in lines 2 and 3 and hide
					// them. INVISIBLE keeps their space in the layout, so the heading does not
					// shift, and text left over from a previously tapped trophy is no longer
					// shown.
					descripcionLogro2.setText("A");
					descripcionLogro3.setText("A");
					descripcionLogro3.setTextSize(16);
					descripcionLogro2.setVisibility(TextView.INVISIBLE);
					descripcionLogro3.setVisibility(TextView.INVISIBLE);
					
					// La descripcion solo se muestra si ya se tiene el logro
					if (bpLogroTestPerfecto){
						descripcionLogro2.setText("Completa una partida perfecta");
						descripcionLogro2.setVisibility(TextView.VISIBLE);
					}
				}
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		logroSugerir = (ImageView) findViewById(R.id.logroSugerir);
		if (bpLogroSugerir) logroSugerir.setImageResource(R.drawable.trofeooro);
		logroSugerir.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					descripcionLogro1.setText("\u00a1LOGRO SECRETO!");
				    descripcionLogro1.setVisibility(TextView.VISIBLE);
				    
				    descripcionLogro1.setTextSize(16);
					descripcionLogro2.setTextSize(16);
					descripcionLogro2.setText("A");
					descripcionLogro3.setText("A");
					descripcionLogro3.setTextSize(16);
					descripcionLogro2.setVisibility(TextView.INVISIBLE);
					descripcionLogro3.setVisibility(TextView.INVISIBLE);
					
					// Same rule as the other secret achievements: the condition text is revealed
					// only once the flag is set.
					if (bpLogroSugerir){
						descripcionLogro2.setText("Sugiere una pregunta");
						descripcionLogro2.setVisibility(TextView.VISIBLE);
					}
				}
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		logroTestMalo = (ImageView) findViewById(R.id.logroTestMalo);
		if (bpLogroTestMalo) logroTestMalo.setImageResource(R.drawable.trofeooro);
		logroTestMalo.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					descripcionLogro1.setText("\u00a1LOGRO SECRETO!");
					descripcionLogro1.setVisibility(TextView.VISIBLE);
					
					descripcionLogro1.setTextSize(16);
					descripcionLogro2.setTextSize(16);
					descripcionLogro2.setText("A");
					descripcionLogro3.setText("A");
					descripcionLogro3.setTextSize(16);
					descripcionLogro2.setVisibility(TextView.INVISIBLE);
					descripcionLogro3.setVisibility(TextView.INVISIBLE);
					
					// Same rule: the condition stays hidden until this achievement has been
					// earned.
					if (bpLogroTestMalo){
						descripcionLogro2.setText("Falla todas las preguntas de una partida");
						descripcionLogro2.setVisibility(TextView.VISIBLE);
					}
				}
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		logroConsecutivasLogica = (ImageView) findViewById(R.id.logroConsecutivasLogica);
		// Gold, then silver, then bronze precedence holds here too because of the order of these
		// unconditioned assignments.
		if (bpLogroConsecutivasLogica1) logroConsecutivasLogica.setImageResource(R.drawable.trofeobronce);
		if (bpLogroConsecutivasLogica2) logroConsecutivasLogica.setImageResource(R.drawable.trofeoplata);
		if (bpLogroConsecutivasLogica3) logroConsecutivasLogica.setImageResource(R.drawable.trofeooro);
		logroConsecutivasLogica.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					// The category achievements share thresholds: 5, 10 and 15 consecutive tests
					// for bronze, silver and gold.
					descripcionLogro1.setText("Bronce: Acierta en l\u00f3gica en 5 tests consecutivos");
					descripcionLogro1.setVisibility(TextView.VISIBLE);
					
					descripcionLogro1.setTextSize(16);
					descripcionLogro2.setTextSize(16);
					descripcionLogro3.setTextSize(16);
					
					descripcionLogro2.setText("Plata: Acierta en l\u00f3gica en 10 tests consecutivos");
					descripcionLogro2.setVisibility(TextView.VISIBLE);
					 
					descripcionLogro3.setText("Oro: Acierta en l\u00f3gica en 15 tests consecutivos");
					descripcionLogro3.setVisibility(TextView.VISIBLE);
				 }
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		logroConsecutivasPalabras = (ImageView) findViewById(R.id.logroConsecutivasPalabras);
		if (bpLogroConsecutivasPalabras1) logroConsecutivasPalabras.setImageResource(R.drawable.trofeobronce);
		if (bpLogroConsecutivasPalabras2) logroConsecutivasPalabras.setImageResource(R.drawable.trofeoplata);
		if (bpLogroConsecutivasPalabras3) logroConsecutivasPalabras.setImageResource(R.drawable.trofeooro);
		logroConsecutivasPalabras.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					descripcionLogro1.setText("Bronce: Acierta en palabras en 5 tests consecutivos");
					descripcionLogro1.setVisibility(TextView.VISIBLE);
					
					descripcionLogro1.setTextSize(16);
					descripcionLogro2.setTextSize(16);
					descripcionLogro3.setTextSize(16);
					
					descripcionLogro2.setText("Plata: Acierta en palabras en 10 tests consecutivos");
					descripcionLogro2.setVisibility(TextView.VISIBLE);
					 
					descripcionLogro3.setText("Oro: Acierta en palabras en 15 tests consecutivos");
					descripcionLogro3.setVisibility(TextView.VISIBLE);
				}
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		logroConsecutivasCiencias = (ImageView) findViewById(R.id.logroConsecutivasCiencias);
		if (bpLogroConsecutivasCiencias1) logroConsecutivasCiencias.setImageResource(R.drawable.trofeobronce);
		if (bpLogroConsecutivasCiencias2) logroConsecutivasCiencias.setImageResource(R.drawable.trofeoplata);
		if (bpLogroConsecutivasCiencias3) logroConsecutivasCiencias.setImageResource(R.drawable.trofeooro);
		logroConsecutivasCiencias.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					descripcionLogro1.setText("Bronce: Acierta en ciencias en 5 tests consecutivos");
					descripcionLogro1.setVisibility(TextView.VISIBLE);
					
					descripcionLogro1.setTextSize(16);
					descripcionLogro2.setTextSize(16);
					descripcionLogro3.setTextSize(16);
					
					descripcionLogro2.setText("Plata: Acierta en ciencias en 10 tests consecutivos");
					descripcionLogro2.setVisibility(TextView.VISIBLE);
					 
					descripcionLogro3.setText("Oro: Acierta en ciencias en 15 tests consecutivos");
					descripcionLogro3.setVisibility(TextView.VISIBLE);
				}
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		logroConsecutivasMusica = (ImageView) findViewById(R.id.logroConsecutivasMusica);
		if (bpLogroConsecutivasMusica1) logroConsecutivasMusica.setImageResource(R.drawable.trofeobronce);
		if (bpLogroConsecutivasMusica2) logroConsecutivasMusica.setImageResource(R.drawable.trofeoplata);
		if (bpLogroConsecutivasMusica3) logroConsecutivasMusica.setImageResource(R.drawable.trofeooro);
		logroConsecutivasMusica.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					descripcionLogro1.setText("Bronce: Acierta en m\u00fasica en 5 tests consecutivos");
					descripcionLogro1.setVisibility(TextView.VISIBLE);
					
					descripcionLogro1.setTextSize(16);
					descripcionLogro2.setTextSize(16);
					descripcionLogro3.setTextSize(16);
					
					descripcionLogro2.setText("Plata: Acierta en m\u00fasica en 10 tests consecutivos");
					descripcionLogro2.setVisibility(TextView.VISIBLE);
					 
					descripcionLogro3.setText("Oro: Acierta en m\u00fasica en 15 tests consecutivos");
					descripcionLogro3.setVisibility(TextView.VISIBLE);
				}
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		logroConsecutivasHistoria = (ImageView) findViewById(R.id.logroConsecutivasHistoria);
		if (bpLogroConsecutivasHistoria1) logroConsecutivasHistoria.setImageResource(R.drawable.trofeobronce);
		if (bpLogroConsecutivasHistoria2) logroConsecutivasHistoria.setImageResource(R.drawable.trofeoplata);
		if (bpLogroConsecutivasHistoria3) logroConsecutivasHistoria.setImageResource(R.drawable.trofeooro);
		logroConsecutivasHistoria.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					descripcionLogro1.setText("Bronce: Acierta en historia en 5 tests consecutivos");
					descripcionLogro1.setVisibility(TextView.VISIBLE);
					
					descripcionLogro1.setTextSize(16);
					descripcionLogro2.setTextSize(16);
					descripcionLogro3.setTextSize(16);
					
					descripcionLogro2.setText("Plata: Acierta en historia en 10 tests consecutivos");
					descripcionLogro2.setVisibility(TextView.VISIBLE);
					 
					descripcionLogro3.setText("Oro: Acierta en historia en 15 tests consecutivos");
					descripcionLogro3.setVisibility(TextView.VISIBLE);
				}
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		logroConsecutivasCineytv = (ImageView) findViewById(R.id.logroConsecutivasCineytv);
		if (bpLogroConsecutivasCineytv1) logroConsecutivasCineytv.setImageResource(R.drawable.trofeobronce);
		if (bpLogroConsecutivasCineytv2) logroConsecutivasCineytv.setImageResource(R.drawable.trofeoplata);
		if (bpLogroConsecutivasCineytv3) logroConsecutivasCineytv.setImageResource(R.drawable.trofeooro);
		logroConsecutivasCineytv.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					descripcionLogro1.setText("Bronce: Acierta en cine y TV en 5 tests consecutivos");
					descripcionLogro1.setVisibility(TextView.VISIBLE);
					
					descripcionLogro1.setTextSize(16);
					descripcionLogro2.setTextSize(16);
					descripcionLogro3.setTextSize(16);
					
					descripcionLogro2.setText("Plata: Acierta en cine y TV en 10 tests consecutivos");
					descripcionLogro2.setVisibility(TextView.VISIBLE);
					 
					descripcionLogro3.setText("Oro: Acierta en cine y TV en 15 tests consecutivos");
					descripcionLogro3.setVisibility(TextView.VISIBLE);
				}
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		logroConsecutivasTecnologia = (ImageView) findViewById(R.id.logroConsecutivasTecnologia);
		if (bpLogroConsecutivasTecnologia1) logroConsecutivasTecnologia.setImageResource(R.drawable.trofeobronce);
		if (bpLogroConsecutivasTecnologia2) logroConsecutivasTecnologia.setImageResource(R.drawable.trofeoplata);
		if (bpLogroConsecutivasTecnologia3) logroConsecutivasTecnologia.setImageResource(R.drawable.trofeooro);
		logroConsecutivasTecnologia.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					descripcionLogro1.setText("Bronce: Acierta en tecnolog\u00eda en 5 tests consecutivos");
					descripcionLogro1.setVisibility(TextView.VISIBLE);
					
					// This category uses size 15 on all three lines, unlike the 16 used elsewhere.
					descripcionLogro1.setTextSize(15);
					descripcionLogro2.setTextSize(15);
					descripcionLogro3.setTextSize(15);
					
					descripcionLogro2.setText("Plata: Acierta en tecnolog\u00eda en 10 tests consecutivos");
					descripcionLogro2.setVisibility(TextView.VISIBLE);
					 
					descripcionLogro3.setText("Oro: Acierta en tecnolog\u00eda en 15 tests consecutivos");
					descripcionLogro3.setVisibility(TextView.VISIBLE);
				}
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		logroConsecutivasDeportes = (ImageView) findViewById(R.id.logroConsecutivasDeportes);
		if (bpLogroConsecutivasDeportes1) logroConsecutivasDeportes.setImageResource(R.drawable.trofeobronce);
		if (bpLogroConsecutivasDeportes2) logroConsecutivasDeportes.setImageResource(R.drawable.trofeoplata);
		if (bpLogroConsecutivasDeportes3) logroConsecutivasDeportes.setImageResource(R.drawable.trofeooro);
		logroConsecutivasDeportes.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					descripcionLogro1.setText("Bronce: Acierta en deportes en 5 tests consecutivos");
					descripcionLogro1.setVisibility(TextView.VISIBLE);
					
					descripcionLogro1.setTextSize(16);
					descripcionLogro2.setTextSize(16);
					descripcionLogro3.setTextSize(16);
					
					descripcionLogro2.setText("Plata: Acierta en deportes en 10 tests consecutivos");
					descripcionLogro2.setVisibility(TextView.VISIBLE);
					 
					descripcionLogro3.setText("Oro: Acierta en deportes en 15 tests consecutivos");
					descripcionLogro3.setVisibility(TextView.VISIBLE);
				}
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		logroConsecutivasGeografia = (ImageView) findViewById(R.id.logroConsecutivasGeografia);
		if (bpLogroConsecutivasGeografia1) logroConsecutivasGeografia.setImageResource(R.drawable.trofeobronce);
		if (bpLogroConsecutivasGeografia2) logroConsecutivasGeografia.setImageResource(R.drawable.trofeoplata);
		if (bpLogroConsecutivasGeografia3) logroConsecutivasGeografia.setImageResource(R.drawable.trofeooro);
		logroConsecutivasGeografia.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					descripcionLogro1.setText("Bronce: Acierta en geograf\u00eda en 5 tests consecutivos");
					descripcionLogro1.setVisibility(TextView.VISIBLE);
					
					// Only the first line drops to 15 here; the other two stay at 16.
					descripcionLogro1.setTextSize(15);
					descripcionLogro2.setTextSize(16);
					descripcionLogro3.setTextSize(16);
					
					descripcionLogro2.setText("Plata: Acierta en geograf\u00eda en 10 tests consecutivos");
					descripcionLogro2.setVisibility(TextView.VISIBLE);
					 
					descripcionLogro3.setText("Oro: Acierta en geograf\u00eda en 15 tests consecutivos");
					descripcionLogro3.setVisibility(TextView.VISIBLE);
				}
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		// Arte y literatura
		
		logroConsecutivasArteyliteratura = (ImageView) findViewById(R.id.logroConsecutivasArteyliteratura);
		if (bpLogroConsecutivasArteyliteratura1) logroConsecutivasArteyliteratura.setImageResource(R.drawable.trofeobronce);
		if (bpLogroConsecutivasArteyliteratura2) logroConsecutivasArteyliteratura.setImageResource(R.drawable.trofeoplata);
		if (bpLogroConsecutivasArteyliteratura3) logroConsecutivasArteyliteratura.setImageResource(R.drawable.trofeooro);
		logroConsecutivasArteyliteratura.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					descripcionLogro1.setText("Bronce: Acierta en arte y literatura en 5 tests consecutivos");
					descripcionLogro1.setVisibility(TextView.VISIBLE);
					
					// This category's descriptions use size 14 on all three lines.
					descripcionLogro1.setTextSize(14);
					descripcionLogro2.setTextSize(14);
					descripcionLogro3.setTextSize(14);
					
					descripcionLogro2.setText("Plata: Acierta en arte y literatura en 10 tests consecutivos");
					descripcionLogro2.setVisibility(TextView.VISIBLE);
					 
					descripcionLogro3.setText("Oro: Acierta en arte y literatura en 15 tests consecutivos");
					descripcionLogro3.setVisibility(TextView.VISIBLE);
				}
				};
				handler.postDelayed(rBoton, 0);
			}
		});
		
		 // Each recent flag marks one trophy with the new-achievement background and is then
		 // cleared. The highlight therefore appears on only one visit to this screen. It must stay
		 // after all the lookups above, since it uses those view fields. The numbers map in order:
		 // 1 tests, 2 questions, 3 suggest, 4 perfect test, 5 bad test, 6 to 15 the categories as
		 // declared.
		 if (logroReciente1) { logroTests.setBackgroundResource(R.drawable.logronuevo); logroReciente1= false;}
		 if (logroReciente2) { logroPreguntas.setBackgroundResource(R.drawable.logronuevo); logroReciente2= false; }
		 if (logroReciente3) { logroSugerir.setBackgroundResource(R.drawable.logronuevo); logroReciente3= false; }
		 if (logroReciente4) { logroTestPerfecto.setBackgroundResource(R.drawable.logronuevo); logroReciente4= false; }
		 if (logroReciente5) { logroTestMalo.setBackgroundResource(R.drawable.logronuevo); logroReciente5= false; }
		 if (logroReciente6) { logroConsecutivasLogica.setBackgroundResource(R.drawable.logronuevo); logroReciente6= false; }
		 if (logroReciente7) { logroConsecutivasPalabras.setBackgroundResource(R.drawable.logronuevo); logroReciente7= false; }
		 if (logroReciente8) { logroConsecutivasCiencias.setBackgroundResource(R.drawable.logronuevo); logroReciente8= false; }
		 if (logroReciente9) { logroConsecutivasMusica.setBackgroundResource(R.drawable.logronuevo); logroReciente9= false; }
		 if (logroReciente10) { logroConsecutivasHistoria.setBackgroundResource(R.drawable.logronuevo); logroReciente10= false; }
		 if (logroReciente11) { logroConsecutivasCineytv.setBackgroundResource(R.drawable.logronuevo); logroReciente11= false; }
		 if (logroReciente12) { logroConsecutivasTecnologia.setBackgroundResource(R.drawable.logronuevo); logroReciente12= false; }
		 if (logroReciente13) { logroConsecutivasDeportes.setBackgroundResource(R.drawable.logronuevo); logroReciente13= false; }
		 if (logroReciente14) { logroConsecutivasGeografia.setBackgroundResource(R.drawable.logronuevo); logroReciente14= false; }
		 if (logroReciente15) { logroConsecutivasArteyliteratura.setBackgroundResource(R.drawable.logronuevo); logroReciente15= false; }
		 
		(volver = (ImageView) findViewById(R.id.volver)).setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
				@Override
				public void run() {
					// The achievements flag is cleared before menu() is called, so any state check
					// during the menu setup no longer sees this screen as active.
					enLogros = false;
					menu();
				}
			};
			// The pressed image is set synchronously so it shows before the queued switch back to
			// the menu runs.
			volver.setImageResource(R.drawable.volveron);
			handler.postDelayed(rBoton, 0);
			}
		});
	}


	
	public void sugerir(){
		enSugerir = true;
		enOpciones = false;
		setContentView(R.layout.sugerir);
		
		sugerirPregunta = (EditText) findViewById(R.id.sugerirPregunta);
		sugerirRespuesta1 = (EditText) findViewById(R.id.sugerirRespuesta1);
		sugerirRespuesta2 = (EditText) findViewById(R.id.sugerirRespuesta2);
		sugerirRespuesta3 = (EditText) findViewById(R.id.sugerirRespuesta3);
		sugerirRespuesta4 = (EditText) findViewById(R.id.sugerirRespuesta4);
		selectorCategoria = (Spinner) findViewById(R.id.selectorCategoria);
		
		selectorCategoria.setAdapter(adapter);
		selectorCategoria.setOnItemSelectedListener( new MyOnItemSelectedListener());
		errorSugerida = "";
		prepararCargando();
		// 0 means no correct answer has been chosen yet. comprobarDatos rejects the form while it
		// stays 0, and values 1 to 4 are stored as the Correcta column.
		correctaSugerida = 0;
		correcta1 = (RadioButton) findViewById(R.id.correcta1);
		// Each button unchecks the other three itself, so only one can be checked. When a button
		// is unchecked, correctaSugerida is left as it is, and only a newly checked button changes
		// it.
		correcta1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            	if (isChecked){
            		correcta2.setChecked(false);
            		correcta3.setChecked(false);
            		correcta4.setChecked(false);
            		correctaSugerida = 1;
            	}
            }
        });

		correcta2 = (RadioButton) findViewById(R.id.correcta2);
		correcta2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            	if (isChecked){
            		correcta3.setChecked(false);
            		correcta4.setChecked(false);
            		correcta1.setChecked(false);
            		correctaSugerida = 2;
            	}
            }
        });
		
		correcta3 = (RadioButton) findViewById(R.id.correcta3);
		correcta3.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            	if (isChecked){
            		correcta4.setChecked(false);
            		correcta1.setChecked(false);
            		correcta2.setChecked(false);
            		correctaSugerida = 3;
            	}
            }
        });
		
		correcta4 = (RadioButton) findViewById(R.id.correcta4);
		correcta4.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            	if (isChecked){
            		correcta3.setChecked(false);
            		correcta2.setChecked(false);
            		correcta1.setChecked(false);
            		correctaSugerida = 4;
            	}
            }
        });
		
		// categoriaSugerida is static and is cleared each time this screen opens. A category
		// picked on an earlier visit does not carry over, and the "no category" check fails until
		// one is picked again.
		categoriaSugerida = "";
		nombreUsuario = (EditText) findViewById(R.id.nombreUsuario);
		enviar = (TextView) findViewById(R.id.enviar);
		enviar.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                final Handler handler = new Handler();
                final Runnable rBoton = new Runnable() { public void run() {
                	cargando.show();	
                	final Handler handler = new Handler();
                    // The 500 ms delay lets the loading dialog appear before validation and the
                    // insert run. The button is restored to its idle look afterwards.
                    final Runnable rBoton = new Runnable() { public void run() {
                    	comprobarDatos();
                    	enviar.setTextColor(Color.rgb(209, 182, 0));
                        enviar.setBackgroundResource(R.drawable.botonmenuoff);
                    	 }}; handler.postDelayed(rBoton, 500);
                } };
                // The button is highlighted before any work starts. The zero-delay post lets this
                // color change draw first.
                enviar.setTextColor(Color.GREEN);
                enviar.setBackgroundResource(R.drawable.botonmenuon);
                handler.postDelayed(rBoton, 0);
            }
        });
		
		volver = (ImageView) findViewById(R.id.volver);
		volver.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                final Handler handler = new Handler();
                final Runnable rBoton = new Runnable() { public void run() {
                	enSugerir = false;
					opciones();
                } };
                volver.setImageResource(R.drawable.volveron);
                handler.postDelayed(rBoton, 0);
                
            }
        });
	}
	
	/**
	 * The dialog cannot be dismissed by the user. mostrarError is what closes it, so every path
	 * through comprobarDatos has to end there.
	 */
	public void prepararCargando(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Procesando pregunta, por favor espere.")
		       .setCancelable(false);
		
		
		cargando = builder.create();
	}
	
	public void mostrarError(){
		// The loading dialog is closed before the result dialog opens, so the two never stack.
		cargando.cancel();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage(errorSugerida)
    		       .setCancelable(false)
    		       .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
    		           public void onClick(final DialogInterface dialog, final int id) {
    		                dialog.cancel();
    		           }
    		       });
    		
    		
    		AlertDialog alert = builder.create();
    		alert.show();
	}
	
	public static void setCategoriaSugerida(String categoria){
		categoriaSugerida = categoria;
	}

	/**
	 * The checks run in order and only the first failing one sets errorSugerida. The same field
	 * holds the success text, because mostrarError shows whatever it contains in both cases.
	 */
	public void comprobarDatos(){
		if (sugerirPregunta.getText().length() < 10)
			errorSugerida = "Pregunta demasiado corta";
		else if (sugerirPregunta.getText().length() > 88)
			errorSugerida = "Pregunta demasiado larga";
		else if (sugerirRespuesta1.getText().length() < 1)
			errorSugerida = "El campo de la primera respuesta está vacío";
		else if (sugerirRespuesta1.getText().length() > 20)
			errorSugerida = "Primera respuesta demasiado larga";
		else if (sugerirRespuesta2.getText().length() < 1)
			errorSugerida = "El campo de la segunda respuesta está vacío";
		else if (sugerirRespuesta2.getText().length() > 20)
			errorSugerida = "Segunda respuesta demasiado larga";
		else if (sugerirRespuesta3.getText().length() < 1)
			errorSugerida = "El campo de la tercera respuesta está vacío";
		else if (sugerirRespuesta3.getText().length() > 20)
			errorSugerida = "Tercera respuesta demasiado larga";
		else if (sugerirRespuesta4.getText().length() < 1)
			errorSugerida = "El campo de la cuarta respuesta está vacío";
		else if (sugerirRespuesta4.getText().length() > 20)
			errorSugerida = "Cuarta respuesta demasiado larga";
		else if (categoriaSugerida.equals(""))
			errorSugerida = "No se ha seleccionado categoría";
		else if (nombreUsuario.getText().length() > 12)
			errorSugerida = "Nombre de usuario demasiado largo";
		else if (correctaSugerida == 0)
			errorSugerida = "No se ha seleccionado una respuesta correcta";
		else{
			// If categoriaSugerida matches none of these names, categoriaSugeridaCifra keeps its
			// value from an earlier call. The names must match the category spinner entries
			// exactly, accents included.
			if (categoriaSugerida.equals("Lógica"))
				categoriaSugeridaCifra = 1;
			else if (categoriaSugerida.equals("Palabras"))
				categoriaSugeridaCifra = 2;
			else if (categoriaSugerida.equals("Ciencias"))
				categoriaSugeridaCifra = 3;
			else if (categoriaSugerida.equals("Música"))
				categoriaSugeridaCifra = 4;
			else if (categoriaSugerida.equals("Historia"))
				categoriaSugeridaCifra = 5;
			else if (categoriaSugerida.equals("Cine y TV"))
				categoriaSugeridaCifra = 6;
			else if (categoriaSugerida.equals("Tecnología"))
				categoriaSugeridaCifra = 7;
			else if (categoriaSugerida.equals("Deportes"))
				categoriaSugeridaCifra = 8;
			else if (categoriaSugerida.equals("Geografía"))
				categoriaSugeridaCifra = 9;
			else if (categoriaSugerida.equals("Arte y literatura"))
				categoriaSugeridaCifra = 10;
			
			// The insert uses the network, so it runs off the main thread; the result and the
			// bonus are handled back on it.
			new Thread(new Runnable() { public void run() {
				final boolean enviada = insertarDatos();
				runOnUiThread(new Runnable() { public void run() {
					if (enviada) {
						errorSugerida = "Pregunta enviada con éxito";
						
						// The bonus is granted only on the first successful submission. It adds
						// 2000, plus 10000 more when both test achievements are already held, so
						// ipScore goes from 500 to 12500 in that case.
						if (!bpLogroSugerir){
							logroMenu = true;
							bpLogroSugerir = true;
							logroReciente3 = true;
							ipScore += 2000;
							if (bpLogroTestPerfecto && bpLogroTestMalo)
								ipScore += 10000;
						}
					} else
						errorSugerida = "Se produjo un error en el envío.";
					mostrarError();
				} });
			} }).start();
			return;
		}
		mostrarError();
		
	}
	
	public boolean insertarDatos(){
    	try
      {
        // Cargamos el driver
        Class.forName("com.mysql.jdbc.Driver");
        // Establecemos la conexión con la base de datos
        Connection con = DriverManager.getConnection(url, user, password);
        
        String pregunta = sugerirPregunta.getText().toString();
        String r1 = sugerirRespuesta1.getText().toString();
        String r2 = sugerirRespuesta2.getText().toString();
        String r3 = sugerirRespuesta3.getText().toString();
        String r4 = sugerirRespuesta4.getText().toString();
        String autor = nombreUsuario.getText().toString();
        
        // Doubled double quotes become a single quote and semicolons become commas in every field,
        // before the values are bound.
        pregunta = pregunta.replace("\"\"", "'").replace(";", ",");
        r1 = r1.replace("\"\"", "'").replace(";", ",");
        r2 = r2.replace("\"\"", "'").replace(";", ",");
        r3 = r3.replace("\"\"", "'").replace(";", ",");
        r4 = r4.replace("\"\"", "'").replace(";", ",");
        autor = autor.replace("\"\"", "'").replace(";", ",");
        
        String textoPregunta;
        
        // The author prefix is added only when the name has more than 2 characters. For example,
        // "Ana" and "¿Cuánto es 2+2?" give "Ana pregunta: ¿Cuánto es 2+2?". Shorter names are
        // dropped. The length is taken from the raw field, before replacement.
        if (nombreUsuario.getText().length() > 2)
        	textoPregunta = autor+" pregunta: "+pregunta;
        else
        	textoPregunta = pregunta;
        
        // Every value goes in through ? placeholders, so user text is never concatenated into the
        // SQL.
        String query = "INSERT INTO Sugeridas SET Pregunta = ?, Respuesta1 = ?, Respuesta2 = ?, Respuesta3 = ?, Respuesta4 = ?, Correcta = ?, Categoria = ?";
        
        PreparedStatement st = con.prepareStatement(query);
        st.setString(1, textoPregunta);
        st.setString(2, r1);
        st.setString(3, r2);
        st.setString(4, r3);
        st.setString(5, r4);
        // correctaSugerida is 1 to 4 and categoriaSugeridaCifra is 1 to 10 here, because
        // comprobarDatos only calls this method after both are set.
        st.setInt(6, correctaSugerida);
        st.setInt(7, categoriaSugeridaCifra);

        st.executeUpdate();
        return true;
                
      }
      catch (Exception e)
      {
    	  return false;
      }
    }
	
	/**
	 * This resets the per-game state and rebuilds the view from one of four layouts. The views
	 * fetched afterwards exist only in the layouts that contain them, so each lookup is guarded by
	 * the same flags.
	 */
	public void ejecutarTest(){
		enMenu = false;
		jugando = true;
		finalizando = false;
		
		// El layout depende de si se muestran el botón siguiente y las categorías
		if (bpBotonSiguiente){
			if (bpCategorias)
				setContentView(R.layout.main);
			else
				setContentView(R.layout.mainnocategoria);
		}
		else if (bpCategorias)
			setContentView(R.layout.mainnosiguiente);
		else
			setContentView(R.layout.mainnosiguientenicategoria);
		
		// All category flags start as false for each new game.
		logica = false;
		palabras = false;
		ciencias = false;
		musica = false;
		cineytv = false;
		historia = false;
		tecnologia = false;
		deportes = false;
		geografia = false;
		arteyliteratura = false;
		// The game score starts from the accumulated ipScore, so achievement bonuses already count
		// at the start.
		tempScore = ipScore;
		tiempoPartida = 0;
		
		puntuacionJuego = (TextView) findViewById(R.id.puntuacionjuego);
		puntuacionJuego.setText(""+tempScore);
		
		if (!bpCategorias){
			// Without the category icons, this text view shows the question number instead,
			// starting at 1.
			porcentajeLogica = (TextView) findViewById(R.id.numeroPregunta);
			porcentajeLogica.setText("1");
		}
		
		pregunta = (TextView) findViewById(R.id.textoPregunta);
		tiempo = (TextView) findViewById(R.id.tiempo);
		
		if (bpBotonSiguiente){
			next = (ImageView) findViewById(R.id.next);
			// Next stays disabled until something in the game enables it, which keeps the first
			// question from being skipped.
			next.setEnabled(false);
		}
		
		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest());
		
		if (bpCategorias){
			categoria1 = (ImageView) findViewById(R.id.categoria1);
			categoria2 = (ImageView) findViewById(R.id.categoria2);
			categoria3 = (ImageView) findViewById(R.id.categoria3);
			categoria4 = (ImageView) findViewById(R.id.categoria4);
			categoria5 = (ImageView) findViewById(R.id.categoria5);
			categoria6 = (ImageView) findViewById(R.id.categoria6);
			categoria7 = (ImageView) findViewById(R.id.categoria7);
			categoria8 = (ImageView) findViewById(R.id.categoria8);
			categoria9 = (ImageView) findViewById(R.id.categoria9);
			categoria10 = (ImageView) findViewById(R.id.categoria10);
		}
		
		fondo = (LinearLayout) findViewById(R.id.fondo);
		flash = (LinearLayout) findViewById(R.id.flash);
		correctas = 0;
		numPregunta = 0;
		preguntaActual = 0;
		
		if (bpBotonSiguiente){
			next.setOnClickListener(new OnClickListener() {
	            public void onClick(View view) {
	            	next.setBackgroundResource(R.drawable.botonpulsado);
	            	siguiente();
	            }
	        });
		}
		
		// Cada pregunta ocupa 7 posiciones en elArray; la categoría es la última de ellas
		if (bpCategorias){
			// Each question takes 7 slots in elArray, and its category is slot 7*k+6 for question
			// k from 0 to 9 (6, 13, … 69). elArray must therefore hold at least 70 entries, and
			// those slots must parse as integers, or parseInt throws.
			asignarCategoria(categoria1, Integer.parseInt(elArray[6]));
			asignarCategoria(categoria2, Integer.parseInt(elArray[13]));
			asignarCategoria(categoria3, Integer.parseInt(elArray[20]));
			asignarCategoria(categoria4, Integer.parseInt(elArray[27]));
			asignarCategoria(categoria5, Integer.parseInt(elArray[34]));
			asignarCategoria(categoria6, Integer.parseInt(elArray[41]));
			asignarCategoria(categoria7, Integer.parseInt(elArray[48]));
			asignarCategoria(categoria8, Integer.parseInt(elArray[55]));
			asignarCategoria(categoria9, Integer.parseInt(elArray[62]));
			asignarCategoria(categoria10, Integer.parseInt(elArray[69]));
		}
		
		// asignacion runs last, after every view reference and counter above has been set.
		asignacion();
	}


	
    /**
     * Shuffles which on-screen answer view each opcion field points to, so code that writes answer
     * N into opcionN shows it in a random slot. Must run after setContentView, since it looks the
     * views up in the current layout.
     */
    public void alternarPosiciones(){
		//Variable para alternar posiciones
		final Random generatorP = new Random();
		//Alternar posiciones respuestas
		int p1 = generatorP.nextInt(24);
		// The 24 cases cover every ordering of the four fields over the four answer views (4! =
		// 24), so nextInt(24) picks one uniformly; adding a case needs the bound raised to match.
		switch(p1){
			case 0: opcion1 = (TextView)findViewById(R.id.opcion1);
					opcion2 = (TextView)findViewById(R.id.opcion2);
					opcion3 = (TextView)findViewById(R.id.opcion3);
					opcion4 = (TextView)findViewById(R.id.opcion4);
					break;
			case 1: opcion1 = (TextView)findViewById(R.id.opcion1);
					opcion2 = (TextView)findViewById(R.id.opcion2);	
					opcion4 = (TextView)findViewById(R.id.opcion3);
					opcion3 = (TextView)findViewById(R.id.opcion4);
					break;
			case 2: opcion1 = (TextView)findViewById(R.id.opcion1);
					opcion3 = (TextView)findViewById(R.id.opcion2);
					opcion2 = (TextView)findViewById(R.id.opcion3);
					opcion4 = (TextView)findViewById(R.id.opcion4);
					break;
			case 3: opcion1 = (TextView)findViewById(R.id.opcion1);
					opcion3 = (TextView)findViewById(R.id.opcion2);
					opcion4 = (TextView)findViewById(R.id.opcion3);
					opcion2 = (TextView)findViewById(R.id.opcion4);
					break;
			case 4: opcion1 = (TextView)findViewById(R.id.opcion1);
					opcion4 = (TextView)findViewById(R.id.opcion2);
					opcion2 = (TextView)findViewById(R.id.opcion3);
					opcion3 = (TextView)findViewById(R.id.opcion4);
					break;
			case 5: opcion1 = (TextView)findViewById(R.id.opcion1);
					opcion4 = (TextView)findViewById(R.id.opcion2);
					opcion3 = (TextView)findViewById(R.id.opcion3);
					opcion2 = (TextView)findViewById(R.id.opcion4);
					break;
			case 6: opcion2 = (TextView)findViewById(R.id.opcion1);
					opcion1 = (TextView)findViewById(R.id.opcion2);
					opcion3 = (TextView)findViewById(R.id.opcion3);
					opcion4 = (TextView)findViewById(R.id.opcion4);
					break;
			case 7: opcion2 = (TextView)findViewById(R.id.opcion1);
					opcion1 = (TextView)findViewById(R.id.opcion2);
					opcion4 = (TextView)findViewById(R.id.opcion3);
					opcion3 = (TextView)findViewById(R.id.opcion4);
					break;
			case 8: opcion2 = (TextView)findViewById(R.id.opcion1);
					opcion3 = (TextView)findViewById(R.id.opcion2);
					opcion1 = (TextView)findViewById(R.id.opcion3);
					opcion4 = (TextView)findViewById(R.id.opcion4);
					break;
			case 9: opcion2 = (TextView)findViewById(R.id.opcion1);
					opcion3 = (TextView)findViewById(R.id.opcion2);
					opcion4 = (TextView)findViewById(R.id.opcion3);
					opcion1 = (TextView)findViewById(R.id.opcion4);
					break;
			case 10: opcion2 = (TextView)findViewById(R.id.opcion1);
					opcion4 = (TextView)findViewById(R.id.opcion2);
					opcion1 = (TextView)findViewById(R.id.opcion3);
					opcion3 = (TextView)findViewById(R.id.opcion4);
					break;
			case 11: opcion2 = (TextView)findViewById(R.id.opcion1);
					opcion4 = (TextView)findViewById(R.id.opcion2);
					opcion3 = (TextView)findViewById(R.id.opcion3);
					opcion1 = (TextView)findViewById(R.id.opcion4);
					break;
			case 12: opcion3 = (TextView)findViewById(R.id.opcion1);
					opcion1 = (TextView)findViewById(R.id.opcion2);
					opcion2 = (TextView)findViewById(R.id.opcion3);
					opcion4 = (TextView)findViewById(R.id.opcion4);
					break;
			case 13: opcion3 = (TextView)findViewById(R.id.opcion1);
					opcion1 = (TextView)findViewById(R.id.opcion2);
					opcion4 = (TextView)findViewById(R.id.opcion3);
					opcion2 = (TextView)findViewById(R.id.opcion4);
					break;
			case 14: opcion3 = (TextView)findViewById(R.id.opcion1);
					opcion2 = (TextView)findViewById(R.id.opcion2);
					opcion1 = (TextView)findViewById(R.id.opcion3);
					opcion4 = (TextView)findViewById(R.id.opcion4);
					break;
			case 15: opcion3 = (TextView)findViewById(R.id.opcion1);
					opcion2 = (TextView)findViewById(R.id.opcion2);
					opcion4 = (TextView)findViewById(R.id.opcion3);
					opcion1 = (TextView)findViewById(R.id.opcion4);
					break;
			case 16: opcion3 = (TextView)findViewById(R.id.opcion1);
					opcion4 = (TextView)findViewById(R.id.opcion2);
					opcion1 = (TextView)findViewById(R.id.opcion3);
					opcion2 = (TextView)findViewById(R.id.opcion4);
					break;
			case 17: opcion3 = (TextView)findViewById(R.id.opcion1);
					opcion4 = (TextView)findViewById(R.id.opcion2);
					opcion2 = (TextView)findViewById(R.id.opcion3);
					opcion1 = (TextView)findViewById(R.id.opcion4);
					break;
			case 18: opcion4 = (TextView)findViewById(R.id.opcion1);
					opcion1 = (TextView)findViewById(R.id.opcion2);
					opcion2 = (TextView)findViewById(R.id.opcion3);
					opcion3 = (TextView)findViewById(R.id.opcion4);
					break;
			case 19: opcion4 = (TextView)findViewById(R.id.opcion1);
					opcion1 = (TextView)findViewById(R.id.opcion2);
					opcion3 = (TextView)findViewById(R.id.opcion3);
					opcion2 = (TextView)findViewById(R.id.opcion4);
					break;
			case 20: opcion4 = (TextView)findViewById(R.id.opcion1);
					opcion2 = (TextView)findViewById(R.id.opcion2);
					opcion1 = (TextView)findViewById(R.id.opcion3);
					opcion3 = (TextView)findViewById(R.id.opcion4);
					break;
			case 21: opcion4 = (TextView)findViewById(R.id.opcion1);
					opcion2 = (TextView)findViewById(R.id.opcion2);
					opcion3 = (TextView)findViewById(R.id.opcion3);
					opcion1 = (TextView)findViewById(R.id.opcion4);
					break;
			case 22: opcion4 = (TextView)findViewById(R.id.opcion1);
					opcion3 = (TextView)findViewById(R.id.opcion2);
					opcion1 = (TextView)findViewById(R.id.opcion3);
					opcion2 = (TextView)findViewById(R.id.opcion4);
					break;
			case 23: opcion4 = (TextView)findViewById(R.id.opcion1);
					opcion3 = (TextView)findViewById(R.id.opcion2);
					opcion2 = (TextView)findViewById(R.id.opcion3);
					opcion1 = (TextView)findViewById(R.id.opcion4);
					break;
					
		}
		// All four answers start disabled whichever case ran, because every case assigns all four
		// fields; a case that skipped one would leave a stale view or null here.
		opcion1.setEnabled(false);
		opcion2.setEnabled(false);
		opcion3.setEnabled(false);
		opcion4.setEnabled(false);
	}

	/**
	 * Starts an infinite-mode game: sets the mode flags, resets this game's hits, counter and
	 * current question, then loads the first question last, after all views are bound.
	 */
	public void ejecutarTestInfinito(){
		//Indicador de posición en menú
		enMenu = false;		
		jugando = false;
		jugandoInfinito = true;
		finalizando = false;
		// The infinite-mode game count goes up at the start, so a game left midway still counts.
		ipVecesJugadoInfinito++;
		aciertosPartidaInfinita = 0;
		//Establecer layout principal
		if(bpBotonSiguiente){
			setContentView(R.layout.mainnocategoria);
		}
		else{
			setContentView(R.layout.mainnosiguientenicategoria);
		}		
		//Ocultar puntuación de juego
		puntuacionJuego = (TextView)findViewById(R.id.puntuacionjuego);
		puntuacionJuego.setVisibility(View.INVISIBLE);
		//Ocultar nombre jugador
		nombreJugador = (TextView)findViewById(R.id.nombreJugador);
		nombreJugador.setVisibility(View.INVISIBLE);
		//Asignación número pregunta
		numeroPreguntaInfinito = (TextView)findViewById(R.id.numeroPreguntaInfinito);
		numeroPreguntaInfinito.setVisibility(View.VISIBLE);
		// The question counter starts at "0" and the record shows the stored best, so both are
		// visible from the first question.
		numeroPreguntaInfinito.setText("0");
		//Asignación récord infinito
		recordInfinito = (TextView)findViewById(R.id.recordInfinito);
		recordInfinito.setVisibility(View.VISIBLE);
		recordInfinito.setText(""+ipRecordInfinito);
		//Vaciar el número de pregunta del modo normal
		porcentajeLogica = (TextView)findViewById(R.id.numeroPregunta);
		porcentajeLogica.setText("");
		//Asignación texto pregunta
		pregunta = (TextView)findViewById(R.id.textoPregunta);
		//Establecer tiempo
		tiempo = (TextView)findViewById(R.id.tiempo);
		//Asignar botón skip
		if(bpBotonSiguiente){
			next = (ImageView)findViewById(R.id.next);
			// Skip stays disabled until a question is loaded, so it cannot be pressed before
			// asignacionInfinito has filled the screen.
			next.setEnabled(false);
		}
		// Añadir servicio de anuncios inferior
	    adView = (AdView)findViewById(R.id.adView);
	    adView.loadAd(new AdRequest());
	    fondo = (LinearLayout)findViewById(R.id.fondo);
	    flash = (LinearLayout)findViewById(R.id.flash);
	    //Establecer aciertos partida actual
	    correctas = 0;
	    //Establecer pregunta actual
	    preguntaActual = 0;
	    if(bpBotonSiguiente){
			next.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					next.setBackgroundResource(R.drawable.botonpulsado);
					//Seguir jugando
					siguienteInfinito();
				}
			});
	    }
		//Cargar preguntas en el juego infinito
		asignacionInfinito();
	}
	
	/**
	 * Builds the statistics screen from the stored totals and wires its three buttons; each
	 * handler swaps the whole layout, so views found here are stale after any of them runs.
	 */
	public void estadisticas(){
		//Indicador de posición menú
		enEstadisticas = true;
		//Establecer layout estadisticas
		setContentView(R.layout.estadisticas);
		//Establecer media aciertos
		cifraMediaAciertos = (TextView)findViewById(R.id.cifraMediaAciertos);
		// Guards the division; with no games played the average shows 0 rather than throwing on
		// integer division by zero.
		if(ipVecesJugado > 0){
			// ipPuntuacion * 10 over games gives a percentage only if each game holds ten
			// questions worth one point each; e.g. 27 points in 4 games gives 270 / 4 = 67 with
			// integer division, so the remainder is dropped before rounding.
			mediaAciertos = (ipPuntuacion * 10) / ipVecesJugado;
			// mediaAciertos is already an int here, so this round changes nothing; the truncation
			// happened in the division above.
			mediaAciertos = Math.round(mediaAciertos);
		}
		else{
			mediaAciertos = 0;
		}
		cifraMediaAciertos.setText(mediaAciertos + " %");
		//Establecer número de partidas
		cifraNumeroPartidas = (TextView)findViewById(R.id.cifraNumeroPartidas);
		cifraNumeroPartidas.setText(ipVecesJugado + "");
		//Establecer puntuación total
		cifraPuntuacionTotal = (TextView)findViewById(R.id.cifraPuntuacionTotal);
		cifraPuntuacionTotal.setText(ipPuntuacion + "");
		//Establecer tiempo medio
		cifraTiempoMedio = (TextView)findViewById(R.id.cifraTiempoMedio);
		if(ipVecesJugado > 0){
			// tiempoTotal is divided by games and then by 10, giving seconds per question if it
			// holds total seconds over ten-question games; e.g. 600 over 4 games gives 15.0.
			tiempoMedio = ((float)tiempoTotal / ipVecesJugado) / 10;
			// Rounds to one decimal: 15.37 * 10 = 153.7, rounds to 154, then / 10 = 15.4.
			tiempoMedio = (float)Math.round(tiempoMedio*10)/10;
		}
		else{
			tiempoMedio = 0;
		}		
		cifraTiempoMedio.setText(tiempoMedio + " seg.");
		//Establecer peor categoría
		peorCategoria = (TextView)findViewById(R.id.peorCategoria);
		// When best and worst come back equal, as when no category stands out, "Ninguna" is shown
		// instead of the same name twice.
		if(peorCategoria().equals(mejorCategoria())){
			peorCategoria.setText("Ninguna");
		}
		else{
			peorCategoria.setText(peorCategoria() + "");
		}		
		//Establecer mejor categoría
		mejorCategoria = (TextView)findViewById(R.id.mejorCategoria);
		mejorCategoria.setText(mejorCategoria() + "");
		//Establecer botón categorías
		categorias = (TextView)findViewById(R.id.categorias);
		categorias.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The press colour is set first and the screen change is posted to the Handler
				// with zero delay, so the pressed look can be drawn before setContentView replaces
				// the layout.
				final Handler handler = new Handler();
		        final Runnable rBoton = new Runnable() {
		            public void run() {
		            	enEstadisticas = false;
		        		enCategorias = true;
		            	setContentView(R.layout.categorias);
		        		//Establecer porcentajes de aciertos por categoría
		        		porcentajeLogica = (TextView)findViewById(R.id.porcentajeLogica);
		        		float cuenta;
		        		// Same zero-games guard; float division would give NaN rather than throw,
		        		// so this keeps "NaN %" off the screen.
		        		if(ipVecesJugado > 0){
		        			// Percentage of games where a Lógica question was answered right, to
		        			// one decimal; e.g. 3 hits in 8 games gives 37.5.
		        			cuenta = ((float)aciertosLogica/ipVecesJugado) * 100;
		        			cuenta = (float)Math.round(cuenta*10)/10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeLogica.setText(cuenta + " %");
		        		
		        		porcentajePalabras = (TextView)findViewById(R.id.porcentajePalabras);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosPalabras/ipVecesJugado) * 100;
		        			// Math.round on a float returns an int, and the next line divides by
		        			// 10 as a float, giving one decimal the same way as the Lógica line
		        			// above.
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajePalabras.setText(cuenta + " %");
		        		
		        		porcentajeCiencias = (TextView)findViewById(R.id.porcentajeCiencias);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosCiencias/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeCiencias.setText(cuenta + " %");
		        		
		        		porcentajeMusica = (TextView)findViewById(R.id.porcentajeMusica);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosMusica/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeMusica.setText(cuenta + " %");
		        		
		        		porcentajeHistoria = (TextView)findViewById(R.id.porcentajeHistoria);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosHistoria/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeHistoria.setText(cuenta + " %");
		        		
		        		porcentajeCineytv = (TextView)findViewById(R.id.porcentajeCineytv);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosCineytv/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeCineytv.setText(cuenta + " %");
		        		
		        		porcentajeTecnologia = (TextView)findViewById(R.id.porcentajeTecnologia);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosTecnologia/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeTecnologia.setText(cuenta + " %");
		        		
		        		porcentajeDeportes = (TextView)findViewById(R.id.porcentajeDeportes);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosDeportes/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeDeportes.setText(cuenta + " %");
		        		
		        		porcentajeGeografia = (TextView)findViewById(R.id.porcentajeGeografia);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosGeografia/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeGeografia.setText(cuenta + " %");
		        		
		        		porcentajeArteyliteratura = (TextView)findViewById(R.id.porcentajeArteyliteratura);
		        		if(ipVecesJugado > 0){
		        			cuenta = ((float)aciertosArteyliteratura/ipVecesJugado) * 100;
		        			cuenta = Math.round(cuenta*10);
		        			cuenta = cuenta / 10;
		        		}
		        		else{
		        			cuenta = 0;
		        		}
		        		porcentajeArteyliteratura.setText(cuenta + " %");
		        		
		        		//Establecer botón volver		    	
		    	    	volver = (ImageView)findViewById(R.id.volver);
		    	    	volver.setOnClickListener(new View.OnClickListener() {
		    				public void onClick(View v) {
		    					final Handler handler = new Handler();
		    					final Runnable rBoton = new Runnable() {
		    						public void run() {
		    							// Going back clears the categories flag before
		    							// estadisticas() sets enEstadisticas again, so only one
		    							// screen flag is true at a time.
		    							enCategorias = false;
		        		        		//Volver a estadísticas
		        		        		estadisticas();
		    						}
		    					};
		    					volver.setImageResource(R.drawable.volveron);
		    					handler.postDelayed(rBoton, 0);	
		    				}
		    	    	});
		            }
		        };
		        categorias.setTextColor(Color.GREEN);
				categorias.setBackgroundResource(R.drawable.botonmenuon);
		        handler.postDelayed(rBoton, 0);
			}
		});
		//Establecer botón reiniciar
		reiniciarEstadisticas = (TextView)findViewById(R.id.reiniciarEstadisticas);
		reiniciarEstadisticas.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Handler handler = new Handler();
		        final Runnable rBoton = new Runnable() {
		            public void run() {
						//Reiniciar estadísticas
						reiniciarEstadisticas();
		            }
		        };
		        reiniciarEstadisticas.setTextColor(Color.GREEN);
				reiniciarEstadisticas.setBackgroundResource(R.drawable.botonmenuon);
		        handler.postDelayed(rBoton, 0);
			}
		});
		//Establecer botón volver		    	
    	volver = (ImageView)findViewById(R.id.volver);
    	volver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Handler handler = new Handler();
				final Runnable rBoton = new Runnable() {
					public void run() {
						// The statistics flag is cleared before menu() runs, so the menu does not
						// start with a stale screen flag.
						enEstadisticas = false;
		        		//Volver a menú
						menu();
					}
				};
				volver.setImageResource(R.drawable.volveron);
				handler.postDelayed(rBoton, 0);	
			}
    	});
	}


	
    public void revisarDatos() {
		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
		builder2.setMessage("Se conectará con el servidor para buscar una puntuación almacenada, este proceso puede tardar un poco, ¿desea continuar?")
    	     .setCancelable(false)
    	     .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
    	         public void onClick(DialogInterface dialog, int id) {
    	        	 guardarTodo();
    	        	 // The search uses the network, so it runs off the main thread; its dialogs are
    	        	 // shown back on it.
    	        	 final Runnable importar = new Runnable() { public void run() { importarPuntuacion(); } };
    	        	 final Runnable noImportar = new Runnable() { public void run() { noImportarPuntuacion(); } };
    	        	 new Thread(new Runnable() { public void run() {
    	        	 if (!spEmailVerificado.equals("")){
    	 		        hayPuntuacionSuperior = false;
    	 		        	 try {
    	 		     			Class.forName("com.mysql.jdbc.Driver");
    	 		     			// Establish the connection.
    	 		     			
    	 		     			Connection con = DriverManager.getConnection(url, user, password);
    	 		     			String select = "SELECT Puntuacion, Acertadas, Totales, Nick, LogroPartidas, LogroPreguntas, LogroPartidaPerfecta, LogroPartidaPatetica, LogroSugerida, PartidasInfinito, RecordInfinito, PartidasVersus, LogroConsecutivasLogica, LogroConsecutivasPalabras, LogroConsecutivasCiencias, LogroConsecutivasMusica, LogroConsecutivasHistoria, LogroConsecutivasCineyTV, LogroConsecutivasTecnologia, LogroConsecutivasDeportes, LogroConsecutivasGeografia, LogroConsecutivasArteyLiteratura, AciertosLogica, AciertosPalabras, AciertosCiencias, AciertosMusica, AciertosHistoria, AciertosCineyTV, AciertosTecnologia, AciertosDeportes, AciertosGeografia, AciertosArteyLiteratura, TiempoTotal, Totales FROM Puntuaciones WHERE Email = ? " +
    	 		     					"AND (AciertosLogica != 0 OR AciertosPalabras != 0 OR AciertosCiencias != 0 OR AciertosMusica != 0 OR AciertosHistoria != 0 OR AciertosCineyTV != 0 OR AciertosTecnologia !=" +
    	 		     					" 0 OR AciertosDeportes != 0 OR AciertosGeografia != 0 OR AciertosArteyLiteratura != 0);";
    	 		     			PreparedStatement st = con.prepareStatement(select);
    	 		     			st.setString(1, spEmailVerificado);
    	 		     			ResultSet rs = st.executeQuery();
    	 		     			// se lee el resultado y se guardan los datos si la puntuación es mayor
    	 		     			if (rs.next()){ 		
    	 		     			   if (rs.getInt("Puntuacion") > ipScore){
    	 		     				  hayPuntuacionSuperior = true;
    	 		     				  puntuacionSuperior = rs.getInt("Puntuacion");
    	 		     				  aciertosSuperior = rs.getInt("Acertadas");
    	 		     				  totalesSuperior = rs.getInt("Totales");
    	 		     				  nickSuperior = rs.getString("Nick");	
    	 		     				  ipVecesJugadoInfinito  = rs.getInt("PartidasInfinito");
    	 		    		          ipRecordInfinito = rs.getInt("RecordInfinito");
    	 		    		          ipVecesJugadoVersus = rs.getInt("PartidasVersus");  
    	 		    		          aciertosLogicaSuperior = rs.getInt("AciertosLogica");
    	 		    		          aciertosPalabrasSuperior = rs.getInt("AciertosPalabras");
    	 		    		          aciertosCienciasSuperior = rs.getInt("AciertosCiencias");
    	 		    		          aciertosMusicaSuperior = rs.getInt("AciertosMusica");
    	 		    		          aciertosHistoriaSuperior = rs.getInt("AciertosHistoria");
    	 		    		          aciertosCineytvSuperior = rs.getInt("AciertosCineyTV");
    	 		    		          aciertosTecnologiaSuperior = rs.getInt("AciertosTecnologia");
    	 		    		          aciertosDeportesSuperior = rs.getInt("AciertosDeportes");
    	 		    		          aciertosGeografiaSuperior = rs.getInt("AciertosGeografia");
    	 		    		          aciertosArteyliteraturaSuperior = rs.getInt("AciertosArteyLiteratura");
    	 		    		          logroConsecutivasLogicaSuperior = rs.getInt("LogroConsecutivasLogica");
    	 		    		          logroConsecutivasPalabrasSuperior = rs.getInt("LogroConsecutivasPalabras");
    	 		    		          logroConsecutivasCienciasSuperior = rs.getInt("LogroConsecutivasCiencias");
    	 		    		          logroConsecutivasMusicaSuperior = rs.getInt("LogroConsecutivasMusica");
    	 		    		          logroConsecutivasHistoriaSuperior = rs.getInt("LogroConsecutivasHistoria");
    	 		    		          logroConsecutivasCineytvSuperior = rs.getInt("LogroConsecutivasCineyTV");
    	 		    		          logroConsecutivasTecnologiaSuperior = rs.getInt("LogroConsecutivasTecnologia");
    	 		    		          logroConsecutivasDeportesSuperior = rs.getInt("LogroConsecutivasDeportes");
    	 		    		          logroConsecutivasGeografiaSuperior = rs.getInt("LogroConsecutivasGeografia");
    	 		    		          logroConsecutivasArteyliteraturaSuperior = rs.getInt("LogroConsecutivasArteyLiteratura");
    	 		    		          logroPreguntasSuperior =rs.getInt("LogroPreguntas"); 
    	 		    		          logroTestsSuperior = rs.getInt("LogroPartidas");
    	 		    		          logroSugerirSuperior = rs.getInt("LogroSugerida");  
    	 		    		          logroTestPerfectoSuperior = rs.getInt("LogroPartidaPerfecta");
    	 		    		          logroTestMaloSuperior = rs.getInt("LogroPartidaPatetica");
    	 		    		          tiempoTotalSuperior = rs.getInt("TiempoTotal");
    	 		     				  runOnUiThread(importar);
    	 		     			   }
    	 		     			   else{
    	 		     				 hayPuntuacionSuperior = false;
    	 		     				runOnUiThread(noImportar);
   	 		     				   
    	 		     			   }
    	 		     			}
    	 		     			else runOnUiThread(noImportar);
    	 		     			
    	 		     		} catch (Exception e) {
    	 		     			hayPuntuacionSuperior = false;
    	 		     			runOnUiThread(noImportar);
   	 		     				   
    	 		     		}
    	        	 }
    	        	 guardarTodo();
    	        	 } }).start();
    	        	 dialog.cancel();
    	         }
    	     })
    	     .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
    	          public void onClick(DialogInterface dialog, int id) {
    	        	guardarTodo();
    	        	dialog.cancel();
    	           }
    	     });
    	AlertDialog alert = builder2.create();
    	alert.show();
    	reiniciarEstadisticas.setTextColor(Color.rgb(209, 182, 0));
		reiniciarEstadisticas.setBackgroundResource(R.drawable.botonmenuoff);
	}//cierre de revisarDatos
    
    public void importarPuntuacion(){
    	if (hayPuntuacionSuperior){
    		hayPuntuacionSuperior = false;
    		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
    		builder2.setMessage("Se ha encontrado una puntuación online mayor a la almacenada en el dispositivo. ¿Deseas importarla? (Se sustituirán los logros y las estadísticas)")
        	     .setCancelable(false)
        	     .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
        	         public void onClick(DialogInterface dialog, int id) {                 
        	        	
        	        	 reemplazarPuntuacion();
        	        	 
        	        	 NumberFormat nf = new DecimalFormat("###,###,###,###,###");
        				 puntuacion.setText(nf.format(ipScore).replace(",", "."));
        	        	 dialog.cancel();
        	       
        	         }
        	     })
        	     .setNegativeButton("No", new DialogInterface.OnClickListener() {
        	         public void onClick(DialogInterface dialog, int id) {
        	        	 mostrarMas();
        	        	 dialog.cancel();
        	        	 hayPuntuacionSuperior = false;
        	           }
        	     });
        	AlertDialog alert2 = builder2.create();
        	alert2.show();
    	}
    }
    
    public void noImportarPuntuacion(){
    	AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
		builder2.setMessage("No se ha encontrado una puntuación o no es mayor a la que posees en el dispositivo")
    	     .setCancelable(false)
    	     .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
    	         public void onClick(DialogInterface dialog, int id) {
    	        	 dialog.cancel();
    	         }
    	     });
    	AlertDialog alert3 = builder2.create();
    	alert3.show(); 
    }
    public void puntuaciones() {
        // Set the Activity's content view to the puntuacion.xml layout file

        	setContentView(R.layout.puntuacion);
        	
    		puntuacion = (TextView) findViewById (R.id.puntuacion);
    		NumberFormat nf = new DecimalFormat("###,###,###,###,###");
    		puntuacion.setText(nf.format(ipScore).replace(",", "."));
    		
    		estadisticas = (TextView) findViewById (R.id.verhighscores);
            estadisticas.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				Handler handler = new Handler();
    				Runnable rBoton = new Runnable() {
    					public void run() {
    						setContentView(webview);
    						byte[] post = EncodingUtils.getBytes("postvariable=value&nextvar=value2", "BASE64");
    				        webview.postUrl("http://www.quizgame.example/files/x45fan23j/64h22g4Kj.php", post);
    					}
    				};
    				estadisticas.setTextColor(Color.GREEN);
    				estadisticas.setBackgroundResource(R.drawable.botonmenuon);
    				handler.postDelayed(rBoton, 0);
    			}
    		});
            // revisar datos
            
            reiniciarEstadisticas = (TextView) findViewById (R.id.revisarDatos);
            reiniciarEstadisticas.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				Handler handler = new Handler();
    				Runnable rBoton = new Runnable() {
    					public void run() {
    			
    						revisarDatos();
    					}
    				};
    				reiniciarEstadisticas.setTextColor(Color.GREEN);
    				reiniciarEstadisticas.setBackgroundResource(R.drawable.botonmenuon);
    				handler.postDelayed(rBoton, 0);
    			}
    		});
            
            if (!spNick.equals("")){
            	porcentajeLogica = (TextView) findViewById (R.id.cambiarnick);
            	porcentajeLogica.setVisibility(View.VISIBLE);
            	porcentajeLogica.setEnabled(true);
            	
            	porcentajeLogica.setOnClickListener(new View.OnClickListener() {
            		
        			public void onClick(View v) {
        				Handler handler = new Handler();
        				Runnable rBoton = new Runnable() {
        					public void run() {
        						
        						cambiarNick();
        						
        					}
        				};
        				porcentajeLogica.setTextColor(Color.GREEN);
        				porcentajeLogica.setBackgroundResource(R.drawable.botonmenuon);
        				handler.postDelayed(rBoton, 0);
        			}
        		});
            	
            }

    		enviar = (TextView) findViewById (R.id.enviarhighscores);
    		enviar.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				Handler handler = new Handler();
    				Runnable rBoton = new Runnable() {
    					public void run() {
    						

    						prepararCarga();
    						
    						if (spNick.equals("")){
    							enRecoleccionDatos =true;
    							
        						if (spEmailVerificado.equals("") && spEmailNoVerificado.equals(""))
        							recolectarDatosEmail();
        						else 
        							recolectarDatos();
    						}
    						else{
    							cargando.show();
    							Handler handler = new Handler();
    		    				Runnable rBoton = new Runnable() {
    		    					public void run() {
    	    							        		        	
    		    						comprobarEnvio();
    		                        	enviar.setTextColor(Color.rgb(209, 182, 0));
    		                        	enviar.setBackgroundResource(R.drawable.botonmenuoff);  
    		    					}
    		    				};
    		    				handler.postDelayed(rBoton, 500);
    			        	return;	
    						}
    						

    					}
    				};
    				enviar.setTextColor(Color.GREEN);
    				enviar.setBackgroundResource(R.drawable.botonmenuon);
    				handler.postDelayed(rBoton, 0);
    			}
    		});
    		
    		volver = (ImageView) findViewById(R.id.volver);
    		volver.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				Handler handler = new Handler();
    				Runnable rBoton = new Runnable() {
    					public void run() {
    						
    						enPuntuaciones = false;
    						menu();  	        		                   	
    					}
    				};
    				volver.setImageResource(R.drawable.volveron);
    				handler.postDelayed(rBoton, 0);
    			}
    		});
    	
        
    }//cierre de puntuaciones
    public void cambiarNick() {
        // Set the Activity's content view to the cambiarnick.xml layout file

    	setContentView(R.layout.cambiarnick);
    	sugerirPregunta = (EditText) findViewById(R.id.campoDeNick);   
    	porcentajeLogica = (TextView) findViewById(R.id.mensajeError);   
    	enviar = (TextView) findViewById(R.id.aceptar);
    	enviar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						
						if (sugerirPregunta.getText().length() > 19){
							porcentajeLogica.setText("Nick demasiado largo.");
							porcentajeLogica.setVisibility(View.VISIBLE);
						}
						else if (sugerirPregunta.getText().length() < 3){
							porcentajeLogica.setText("Nick demasiado corto.");
							porcentajeLogica.setVisibility(View.VISIBLE);
						}
						else{	
						spNick = sugerirPregunta.getText().toString(); 							
	        	
	        			
	        			puntuaciones();}
					}
				};
				enviar.setTextColor(Color.GREEN);
				enviar.setBackgroundResource(R.drawable.botonmenuon);
				handler.postDelayed(rBoton, 0);
			}
		});
    	
        
    	volver = (ImageView) findViewById(R.id.volver);
        volver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						
						   enRecoleccionDatos = false;
						   enPuntuaciones = true;
						   puntuaciones();   	                   	
					}
				};
				volver.setImageResource(R.drawable.volveron);
				handler.postDelayed(rBoton, 0);
			}
		});
    }
    public void recolectarDatos() {
        // Set the Activity's content view to the recolectardatos.xml layout file

    	setContentView(R.layout.recolectardatos);
    	sugerirPregunta = (EditText) findViewById(R.id.campoNick);   
    	enviar = (TextView) findViewById(R.id.enviar);
    	enviar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						cargando.show();
						Handler handler = new Handler();
	    				Runnable rBoton = new Runnable() {
	    					public void run() {
	    								        		        	
	    						comprobarEnvio();
	                        	enviar.setTextColor(Color.rgb(209, 182, 0));
	                        	enviar.setBackgroundResource(R.drawable.botonmenuoff); 
	    					}
	    				};
	    				handler.postDelayed(rBoton, 500);
					}
				};
				enviar.setTextColor(Color.GREEN);
				enviar.setBackgroundResource(R.drawable.botonmenuon);
				handler.postDelayed(rBoton, 0);
			}
		});
    	
        
    	volver = (ImageView) findViewById(R.id.volver);
        volver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						
						   enRecoleccionDatos = false;
						   enPuntuaciones = true;
						   puntuaciones();   	                   	
					}
				};
				volver.setImageResource(R.drawable.volveron);
				handler.postDelayed(rBoton, 0);
			}
		});
    }
    public void recolectarDatosEmail() {    	
    	prepararCarga();
    	
        // Set the Activity's content view to the recolectardatosemail.xml layout file

    	setContentView(R.layout.recolectardatosemail);
    	sugerirPregunta = (EditText) findViewById(R.id.campoNick);   
    	sugerirRespuesta1 = (EditText) findViewById(R.id.campoEmail);
    	
    	next = (ImageView) findViewById(R.id.interrogacion);
        next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						
						enExplicacion = true;
						enRecoleccionDatos = false;
						explicacion();   	                   	
					}
				};
				next.setImageResource(R.drawable.interrogacionon);
				handler.postDelayed(rBoton, 0);
			}
		});

    	enviar = (TextView) findViewById(R.id.enviar);
    	enviar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						cargando.show();
						Handler handler = new Handler();
	    				Runnable rBoton = new Runnable() {
	    					public void run() {
	    								        		        	
	    						comprobarEnvio();
	                        	enviar.setTextColor(Color.rgb(209, 182, 0));
	                        	enviar.setBackgroundResource(R.drawable.botonmenuoff); 
	    					}
	    				};
	    				handler.postDelayed(rBoton, 500);
					}
				};
				enviar.setTextColor(Color.GREEN);
				enviar.setBackgroundResource(R.drawable.botonmenuon);
				handler.postDelayed(rBoton, 0);
			}
		});
    	
        
    	volver = (ImageView) findViewById(R.id.volver);
        volver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						
						   enRecoleccionDatos = false;
						   enPuntuaciones = true;
						   puntuaciones();   	                   	
					}
				};
				volver.setImageResource(R.drawable.volveron);
				handler.postDelayed(rBoton, 0);
			}
		});
    }


	public void explicacion() {
		setContentView(R.layout.explicacion);
		volver = (ImageView) findViewById(R.id.volver);
		volver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						enRecoleccionDatos = true;
						enExplicacion = false;
						recolectarDatosEmail();
					}
				};
				volver.setImageResource(R.drawable.volveron);
				handler.postDelayed(rBoton, 0);
			}
		});
	}

	public void prepararCarga() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Procesando datos, por favor espere.").setCancelable(false);
		cargando = builder.create();
	}

	public void comprobarEnvio() {
		String nickUsado;
		String emailUsado;
		final Runnable volverAPuntuaciones = new Runnable() { public void run() {
			enRecoleccionDatos = false;
			enPuntuaciones = true;
			puntuaciones();
			mostrarFallo();
		} };
		if (spNick.equals("")) {
			nickUsado = sugerirPregunta.getText().toString();
		} else {
			nickUsado = spNick;
		}
		if (!spEmailVerificado.equals("")) {
			if (nickUsado.length() < 3) {
				errorSugerida = "Nick demasiado corto";
			} else if (nickUsado.length() > 20) {
				errorSugerida = "Nick demasiado largo";
			} else {
				// The sending uses the network, so it runs off the main thread; the scores screen
				// and the result come back on it.
				final String nick = nickUsado;
				new Thread(new Runnable() { public void run() {
					errorSugerida = enviarPuntuacionVerificada(nick);
					runOnUiThread(volverAPuntuaciones);
				} }).start();
				return;
			}
		} else {
			if (spEmailNoVerificado.equals("")) {
				emailUsado = sugerirRespuesta1.getText().toString();
			} else {
				emailUsado = spEmailNoVerificado;
			}
			if (nickUsado.length() < 3) {
				errorSugerida = "Nick demasiado corto";
			} else if (!isEmailValid(emailUsado)) {
				errorSugerida = "Email no v" + (char) 225 + "lido";
			} else if (nickUsado.length() > 20) {
				errorSugerida = "Nick demasiado largo";
			} else {
				final String nick = nickUsado, email = emailUsado;
				new Thread(new Runnable() { public void run() {
					errorSugerida = enviarPuntuacionNoVerificada(nick, email);
					runOnUiThread(volverAPuntuaciones);
				} }).start();
				return;
			}
		}
		mostrarFallo();
	}

	public static boolean isEmailValid(String email) {
		boolean isValid = false;
		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(email);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	public void mostrarFallo() {
		cargando.cancel();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(this.errorSugerida).setCancelable(false).setPositiveButton("Aceptar",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void mostrarCagada() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(this.errorSugerida).setCancelable(false).setPositiveButton("Aceptar",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@SuppressLint("SimpleDateFormat")
	public String enviarPuntuacionVerificada(String nick) {
		Date dateNow = new Date();
		SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("ddMMyyyy");
		int iLogroTests = 0;
		int iLogroPreguntas = 0;
		int iLogroConsecutivasLogica = 0;
		int iLogroConsecutivasPalabras = 0;
		int iLogroConsecutivasCiencias = 0;
		int iLogroConsecutivasMusica = 0;
		int iLogroConsecutivasHistoria = 0;
		int iLogroConsecutivasCineyTV = 0;
		int iLogroConsecutivasTecnologia = 0;
		int iLogroConsecutivasDeportes = 0;
		int iLogroConsecutivasGeografia = 0;
		int iLogroConsecutivasArteyLiteratura = 0;
		int iLogroPartidaPerfecta = 0;
		int iLogroPartidaPatetica = 0;
		int iLogroSugerida = 0;
		
		String fecha = dateformatDDMMYYYY.format(dateNow);
		String respuesta = "Error al enviar la informaci" + (char) 243 + "n";

		if (bpLogroTests1 == true) {
			iLogroTests = 1;
		}
		if (bpLogroTests2 == true) {
			iLogroTests = 2;
		}
		if (bpLogroTests3 == true) {
			iLogroTests = 3;
		}
		if (bpLogroPreguntas1 == true) {
			iLogroPreguntas = 1;
		}
		if (bpLogroPreguntas2 == true) {
			iLogroPreguntas = 2;
		}
		if (bpLogroPreguntas3 == true) {
			iLogroPreguntas = 3;
		}
		if (bpLogroConsecutivasLogica1 == true) {
			iLogroConsecutivasLogica = 1;
		}
		if (bpLogroConsecutivasLogica2 == true) {
			iLogroConsecutivasLogica = 2;
		}
		if (bpLogroConsecutivasLogica3 == true) {
			iLogroConsecutivasLogica = 3;
		}
		if (bpLogroConsecutivasPalabras1 == true) {
			iLogroConsecutivasPalabras = 1;
		}
		if (bpLogroConsecutivasPalabras2 == true) {
			iLogroConsecutivasPalabras = 2;
		}
		if (bpLogroConsecutivasPalabras3 == true) {
			iLogroConsecutivasPalabras = 3;
		}
		if (bpLogroConsecutivasCiencias1 == true) {
			iLogroConsecutivasCiencias = 1;
		}
		if (bpLogroConsecutivasCiencias2 == true) {
			iLogroConsecutivasCiencias = 2;
		}
		if (bpLogroConsecutivasCiencias3 == true) {
			iLogroConsecutivasCiencias = 3;
		}
		if (bpLogroConsecutivasMusica1 == true) {
			iLogroConsecutivasMusica = 1;
		}
		if (bpLogroConsecutivasMusica2 == true) {
			iLogroConsecutivasMusica = 2;
		}
		if (bpLogroConsecutivasMusica3 == true) {
			iLogroConsecutivasMusica = 3;
		}
		if (bpLogroConsecutivasHistoria1 == true) {
			iLogroConsecutivasHistoria = 1;
		}
		if (bpLogroConsecutivasHistoria2 == true) {
			iLogroConsecutivasHistoria = 2;
		}
		if (bpLogroConsecutivasHistoria3 == true) {
			iLogroConsecutivasHistoria = 3;
		}
		if (bpLogroConsecutivasCineytv1 == true) {
			iLogroConsecutivasCineyTV = 1;
		}
		if (bpLogroConsecutivasCineytv2 == true) {
			iLogroConsecutivasCineyTV = 2;
		}
		if (bpLogroConsecutivasCineytv3 == true) {
			iLogroConsecutivasCineyTV = 3;
		}
		if (bpLogroConsecutivasTecnologia1 == true) {
			iLogroConsecutivasTecnologia = 1;
		}
		if (bpLogroConsecutivasTecnologia2 == true) {
			iLogroConsecutivasTecnologia = 2;
		}
		if (bpLogroConsecutivasTecnologia3 == true) {
			iLogroConsecutivasTecnologia = 3;
		}
		if (bpLogroConsecutivasDeportes1 == true) {
			iLogroConsecutivasDeportes = 1;
		}
		if (bpLogroConsecutivasDeportes2 == true) {
			iLogroConsecutivasDeportes = 2;
		}
		if (bpLogroConsecutivasDeportes3 == true) {
			iLogroConsecutivasDeportes = 3;
		}
		if (bpLogroConsecutivasGeografia1 == true) {
			iLogroConsecutivasGeografia = 1;
		}
		if (bpLogroConsecutivasGeografia2 == true) {
			iLogroConsecutivasGeografia = 2;
		}
		if (bpLogroConsecutivasGeografia3 == true) {
			iLogroConsecutivasGeografia = 3;
		}
		if (bpLogroConsecutivasArteyliteratura1 == true) {
			iLogroConsecutivasArteyLiteratura = 1;
		}
		if (bpLogroConsecutivasArteyliteratura2 == true) {
			iLogroConsecutivasArteyLiteratura = 2;
		}
		if (bpLogroConsecutivasArteyliteratura3 == true) {
			iLogroConsecutivasArteyLiteratura = 3;
		}
		if (bpLogroTestPerfecto) {
			iLogroPartidaPerfecta = 1;
		}
		if (bpLogroTestMalo) {
			iLogroPartidaPatetica = 1;
		}
		if (bpLogroSugerir) {
			iLogroSugerida = 1;
		}

		try {
			Class.forName("com.mysql.jdbc.Driver");
			Connection con = DriverManager.getConnection(url, user, password);
			String query;
			ResultSet rs;
			int intTotales = ipVecesJugado * 10;
			nick = nick.replace("\"", "");
			nick = nick.replace("\\", "");
			nick = nick.replace(";", "");
			query = "SELECT Verificado FROM Puntuaciones WHERE Email = ?;";
			PreparedStatement st = con.prepareStatement(query);
			st.setString(1, spEmailVerificado);
			rs = st.executeQuery();
			if (rs.next()) {
				query = "UPDATE Puntuaciones SET Puntuacion = " + ipScore + ", " + "Nick = ?" + ", "
						+ "Puntuacion = " + ipScore + ", " + "Verificado = " + 1 + ", " + "Acertadas = " + ipPuntuacion
						+ ", " + "Totales = " + intTotales + ", " + "PartidasInfinito =" + ipVecesJugadoInfinito + ", "
						+ "RecordInfinito =" + ipRecordInfinito + ", " + "PartidasVersus =" + ipVecesJugadoVersus + ", "
						+ "AciertosLogica =" + aciertosLogica + ", " + "AciertosPalabras =" + aciertosPalabras + ", "
						+ "AciertosCiencias =" + aciertosCiencias + ", " + "AciertosHistoria =" + aciertosHistoria + ", "
						+ "AciertosMusica =" + aciertosMusica + ", " + "AciertosTecnologia =" + aciertosTecnologia + ", "
						+ "AciertosCineyTV =" + aciertosCineytv + ", " + "AciertosDeportes =" + aciertosDeportes + ", "
						+ "AciertosGeografia =" + aciertosGeografia + ", " + "AciertosArteyLiteratura ="
						+ aciertosArteyliteratura + ", " + "LogroConsecutivasLogica =" + iLogroConsecutivasLogica + ", "
						+ "LogroConsecutivasPalabras =" + iLogroConsecutivasPalabras + ", " + "LogroConsecutivasCiencias ="
						+ iLogroConsecutivasCiencias + ", " + "LogroConsecutivasHistoria =" + iLogroConsecutivasHistoria
						+ ", " + "LogroConsecutivasMusica =" + iLogroConsecutivasMusica + ", " + "LogroConsecutivasTecnologia =" + iLogroConsecutivasTecnologia + ", "
						+ "LogroConsecutivasCineyTV =" + iLogroConsecutivasCineyTV + ", " + "LogroConsecutivasDeportes =" + iLogroConsecutivasDeportes + ", "
						+ "LogroConsecutivasGeografia =" + iLogroConsecutivasGeografia + ", " + "LogroConsecutivasArteyLiteratura =" + iLogroConsecutivasArteyLiteratura + ", "
						+ "LogroPartidas =" + iLogroTests + ", " + "LogroPreguntas =" + iLogroPreguntas + ", " + "LogroPartidaPerfecta =" + iLogroPartidaPerfecta + ", "
						+ "LogroPartidaPatetica =" + iLogroPartidaPatetica + ", " + "LogroSugerida ="+ iLogroSugerida + ", " + "TiempoTotal =" + tiempoTotal + ", " + "Fecha =" + fecha + " "
						+ "WHERE Email = ?" + ";";
				st = con.prepareStatement(query);
				st.setString(1, nick);
				st.setString(2, spEmailVerificado);
				st.executeUpdate();
				spNick = nick;
				respuesta = "Puntuaci" + (char) 243 + "n actualizada con " + (char) 233 + "xito";
			} else {
				query = "INSERT INTO Puntuaciones SET Email = ?" + ", " + "Nick = ?"
						+ ", " + "Puntuacion = " + ipScore + ", " + "Acertadas = " + ipPuntuacion
						+ ", " + "Verificado = " + 1 + ", " + "Totales = " + intTotales + ", " + "PartidasInfinito ="
						+ ipVecesJugadoInfinito + ", " + "RecordInfinito =" + ipRecordInfinito + ", " + "PartidasVersus ="
						+ ipVecesJugadoVersus + ", " + "AciertosLogica =" + aciertosLogica + ", "
						+ "AciertosPalabras =" + aciertosPalabras + ", " + "AciertosCiencias =" + aciertosCiencias + ", "
						+ "AciertosHistoria =" + aciertosHistoria + ", " + "AciertosMusica =" + aciertosMusica + ", "
						+ "AciertosTecnologia =" + aciertosTecnologia + ", " + "AciertosCineyTV =" + aciertosCineytv + ", "
						+ "AciertosDeportes =" + aciertosDeportes + ", " + "AciertosGeografia =" + aciertosGeografia + ", "
						+ "AciertosArteyLiteratura =" + aciertosArteyliteratura + ", " + "LogroConsecutivasLogica ="
						+ iLogroConsecutivasLogica + ", " + "LogroConsecutivasPalabras =" + iLogroConsecutivasPalabras
						+ ", " + "LogroConsecutivasCiencias =" + iLogroConsecutivasCiencias + ", "
						+ "LogroConsecutivasHistoria =" + iLogroConsecutivasHistoria + ", " + "LogroConsecutivasMusica ="
						+ iLogroConsecutivasMusica + ", " + "LogroConsecutivasTecnologia =" + iLogroConsecutivasTecnologia
						+ ", " + "LogroConsecutivasCineyTV =" + iLogroConsecutivasCineyTV + ", "
						+ "LogroConsecutivasDeportes =" + iLogroConsecutivasDeportes + ", "
						+ "LogroConsecutivasGeografia =" + iLogroConsecutivasGeografia + ", "
						+ "LogroConsecutivasArteyLiteratura =" + iLogroConsecutivasArteyLiteratura + ", "
						+ "LogroPartidas =" + iLogroTests + ", " + "LogroPreguntas =" + iLogroPreguntas + ", "
						+ "LogroPartidaPerfecta =" + iLogroPartidaPerfecta + ", " + "LogroPartidaPatetica ="
						+ iLogroPartidaPatetica + ", " + "TiempoTotal =" + tiempoTotal + ", " + "Fecha =" + fecha + ", "
						+ "LogroSugerida =" + iLogroSugerida + ";";
				st = con.prepareStatement(query);
				st.setString(1, spEmailVerificado);
				st.setString(2, nick);
				st.executeUpdate();
				spNick = nick;
				respuesta = "Puntuaci" + (char) 243 + "n enviada con " + (char) 233 + "xito";
			}
		} catch (Exception ex) {
		}
		return respuesta;
	}


		
    /****************************************************************************************************************/
    /** Metodos para el SignIn																				        **/
    /****************************************************************************************************************/
	
	public String enviarPuntuacionNoVerificada(String nick, String email){

		// Coger la fecha actual
    	Date dateNow = new Date ();
		SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("ddMMyyyy");

        String fecha = dateformatDDMMYYYY.format(dateNow);
        
		int bLogroPartidas = 0;
		if (bpLogroTests1) bLogroPartidas = 1;
		if (bpLogroTests2) bLogroPartidas = 2;
		if (bpLogroTests3) bLogroPartidas = 3;
		
		int bLogroPreguntas = 0;
		if (bpLogroPreguntas1) bLogroPreguntas = 1;
		if (bpLogroPreguntas2) bLogroPreguntas = 2;
		if (bpLogroPreguntas3) bLogroPreguntas = 3;
		
		int bLogroConsecutivasLogica = 0;
		if (bpLogroConsecutivasLogica1) bLogroConsecutivasLogica = 1;
		if (bpLogroConsecutivasLogica2) bLogroConsecutivasLogica = 2;
		if (bpLogroConsecutivasLogica3) bLogroConsecutivasLogica = 3;
		
		int bLogroConsecutivasPalabras = 0;
		if (bpLogroConsecutivasPalabras1) bLogroConsecutivasPalabras = 1;
		if (bpLogroConsecutivasPalabras2) bLogroConsecutivasPalabras = 2;
		if (bpLogroConsecutivasPalabras3) bLogroConsecutivasPalabras = 3;
		
		int bLogroConsecutivasCiencias = 0;
		if (bpLogroConsecutivasCiencias1) bLogroConsecutivasCiencias = 1;
		if (bpLogroConsecutivasCiencias2) bLogroConsecutivasCiencias = 2;
		if (bpLogroConsecutivasCiencias3) bLogroConsecutivasCiencias = 3;
		
		int bLogroConsecutivasMusica = 0;
		if (bpLogroConsecutivasMusica1) bLogroConsecutivasMusica = 1;
		if (bpLogroConsecutivasMusica2) bLogroConsecutivasMusica = 2;
		if (bpLogroConsecutivasMusica3) bLogroConsecutivasMusica = 3;
		
		int bLogroConsecutivasHistoria = 0;
		if (bpLogroConsecutivasHistoria1) bLogroConsecutivasHistoria = 1;
		if (bpLogroConsecutivasHistoria2) bLogroConsecutivasHistoria = 2;
		if (bpLogroConsecutivasHistoria3) bLogroConsecutivasHistoria = 3;
		
		int bLogroConsecutivasCineyTV = 0;
		if (bpLogroConsecutivasCineytv1) bLogroConsecutivasCineyTV = 1;
		if (bpLogroConsecutivasCineytv2) bLogroConsecutivasCineyTV = 2;
		if (bpLogroConsecutivasCineytv3) bLogroConsecutivasCineyTV = 3;
		
		int bLogroConsecutivasTecnologia = 0;
		if (bpLogroConsecutivasTecnologia1) bLogroConsecutivasTecnologia = 1;
		if (bpLogroConsecutivasTecnologia2) bLogroConsecutivasTecnologia = 2;
		if (bpLogroConsecutivasTecnologia3) bLogroConsecutivasTecnologia = 3;
		
		int bLogroConsecutivasDeportes = 0;
		if (bpLogroConsecutivasDeportes1) bLogroConsecutivasDeportes = 1;
		if (bpLogroConsecutivasDeportes2) bLogroConsecutivasDeportes = 2;
		if (bpLogroConsecutivasDeportes3) bLogroConsecutivasDeportes = 3;
		
		int bLogroConsecutivasGeografia = 0;
		if (bpLogroConsecutivasGeografia1) bLogroConsecutivasGeografia = 1;
		if (bpLogroConsecutivasGeografia2) bLogroConsecutivasGeografia = 2;
		if (bpLogroConsecutivasGeografia3) bLogroConsecutivasGeografia = 3;
		
		int bLogroConsecutivasArteyLiteratura = 0;
		if (bpLogroConsecutivasArteyliteratura1) bLogroConsecutivasArteyLiteratura = 1;
		if (bpLogroConsecutivasArteyliteratura2) bLogroConsecutivasArteyLiteratura = 2;
		if (bpLogroConsecutivasArteyliteratura3) bLogroConsecutivasArteyLiteratura = 3;
		
		int bLogroPartidaPerfecta = 0;
		if (bpLogroTestPerfecto) bLogroPartidaPerfecta = 1;
		
		int bLogroPartidaPatetica = 0;
		if (bpLogroTestMalo) bLogroPartidaPatetica = 1;
		
		int bLogroSugerida = 0;
		
		if (bpLogroSugerir) bLogroSugerida = 1;
        
		String query, respuesta = "Error al enviar la información";
		
		try {
			Class.forName("com.mysql.jdbc.Driver");
			Connection conexionMySQL = DriverManager.getConnection(url, user, password);

			
			// Variables finales de la puntuacion
			int intTotales = ipVecesJugado*10;
			String puntos = Integer.toString(ipScore);
			String nickLimpio = nick.replace("\"","").replace("\\","").replace(";","");
			String emailLimpio = email.replace("\"","").replace("\\","").replace(";","");

			// Ahora las consultas
					
			// Escojo el email y compruebo si esta usado para un usuario verificado antes de insertar
			query = "SELECT Verificado FROM Puntuaciones WHERE Email = ?";
			PreparedStatement consulta = conexionMySQL.prepareStatement(query);
			consulta.setString(1, emailLimpio);
			ResultSet resultado = consulta.executeQuery();
			
			// Si es una entrada repetida, actualizo la puntuacion, si no, inserto
			if (resultado.next()) {

				if(resultado.getBoolean("Verificado") == false) {

					query = "UPDATE Puntuaciones SET " +
							"Puntuacion = " + puntos + ", " +
							"Nick = ?, "+
							"Puntuacion = "+ puntos+ ", "+
							"Verificado = "+0+", "+
							"Acertadas = "+ipPuntuacion+ ", "+
							"Totales = "+intTotales+", "+
							"PartidasInfinito ="+ipVecesJugadoInfinito+ ", "+
							"RecordInfinito ="+ipRecordInfinito+ ", "+
							"PartidasVersus ="+ipVecesJugadoVersus+ ", "+
							"AciertosLogica ="+aciertosLogica+ ", "+
							"AciertosPalabras ="+aciertosPalabras+ ", "+
							"AciertosCiencias ="+aciertosCiencias+ ", "+
							"AciertosHistoria ="+aciertosHistoria+ ", "+
							"AciertosMusica ="+aciertosMusica+ ", "+
							"AciertosTecnologia ="+aciertosTecnologia+ ", "+
							"AciertosCineyTV ="+aciertosCineytv+ ", "+
							"AciertosDeportes ="+aciertosDeportes+ ", "+
							"AciertosGeografia ="+aciertosGeografia+ ", "+
							"AciertosArteyLiteratura ="+aciertosArteyliteratura+ ", "+
							"LogroConsecutivasLogica ="+bLogroConsecutivasLogica+ ", "+
							"LogroConsecutivasPalabras ="+bLogroConsecutivasPalabras+ ", "+
							"LogroConsecutivasCiencias ="+bLogroConsecutivasCiencias+ ", "+
							"LogroConsecutivasHistoria ="+bLogroConsecutivasHistoria+ ", "+
							"LogroConsecutivasMusica ="+bLogroConsecutivasMusica+ ", "+
							"LogroConsecutivasTecnologia ="+bLogroConsecutivasTecnologia+ ", "+
							"LogroConsecutivasCineyTV ="+bLogroConsecutivasCineyTV+ ", "+
							"LogroConsecutivasDeportes ="+bLogroConsecutivasDeportes+ ", "+
							"LogroConsecutivasGeografia ="+bLogroConsecutivasGeografia+ ", "+
							"LogroConsecutivasArteyLiteratura ="+bLogroConsecutivasArteyLiteratura+ ", "+
							"LogroPartidas ="+bLogroPartidas+ ", "+
							"LogroPreguntas ="+bLogroPreguntas+ ", "+
							"LogroPartidaPerfecta ="+bLogroPartidaPerfecta+ ", "+
							"LogroPartidaPatetica ="+bLogroPartidaPatetica+ ", "+
							"LogroSugerida ="+bLogroSugerida+ ", "+
							
							"TiempoTotal ="+tiempoTotal+ ", "+
							"Fecha ="+fecha+
							
							" WHERE Email = ?";
					
					PreparedStatement actualizacion = conexionMySQL.prepareStatement(query);
					actualizacion.setString(1, nickLimpio);
					actualizacion.setString(2, emailLimpio);
					actualizacion.executeUpdate();
					
					spNick = nickLimpio;
					spEmailNoVerificado = emailLimpio;
					respuesta = "Puntuación actualizada con éxito";
					
				}else{
					respuesta = "El email está en uso como verificado";
				}
				
			}else{
				
				// Nuevo registro
				query = "INSERT INTO Puntuaciones SET " +
						"Email = ?, "+
						"Nick = ?, "+
						"Puntuacion = "+ puntos+ ", "+
						"Acertadas = "+ipPuntuacion+ ", "+
						"Verificado = "+0+", "+
						"Totales = "+intTotales+", "+
						"PartidasInfinito ="+ipVecesJugadoInfinito+ ", "+
						"RecordInfinito ="+ipRecordInfinito+ ", "+
						"PartidasVersus ="+ipVecesJugadoVersus+ ", "+
						"AciertosLogica ="+aciertosLogica+ ", "+
						"AciertosPalabras ="+aciertosPalabras+ ", "+
						"AciertosCiencias ="+aciertosCiencias+ ", "+
						"AciertosHistoria ="+aciertosHistoria+ ", "+
						"AciertosMusica ="+aciertosMusica+ ", "+
						"AciertosTecnologia ="+aciertosTecnologia+ ", "+
						"AciertosCineyTV ="+aciertosCineytv+ ", "+
						"AciertosDeportes ="+aciertosDeportes+ ", "+
						"AciertosGeografia ="+aciertosGeografia+ ", "+
						"AciertosArteyLiteratura ="+aciertosArteyliteratura+ ", "+
						"LogroConsecutivasLogica ="+bLogroConsecutivasLogica+ ", "+
						"LogroConsecutivasPalabras ="+bLogroConsecutivasPalabras+ ", "+
						"LogroConsecutivasCiencias ="+bLogroConsecutivasCiencias+ ", "+
						"LogroConsecutivasHistoria ="+bLogroConsecutivasHistoria+ ", "+
						"LogroConsecutivasMusica ="+bLogroConsecutivasMusica+ ", "+
						"LogroConsecutivasTecnologia ="+bLogroConsecutivasTecnologia+ ", "+
						"LogroConsecutivasCineyTV ="+bLogroConsecutivasCineyTV+ ", "+
						"LogroConsecutivasDeportes ="+bLogroConsecutivasDeportes+ ", "+
						"LogroConsecutivasGeografia ="+bLogroConsecutivasGeografia+ ", "+
						"LogroConsecutivasArteyLiteratura ="+bLogroConsecutivasArteyLiteratura+ ", "+
						"LogroPartidas ="+bLogroPartidas+ ", "+
						"LogroPreguntas ="+bLogroPreguntas+ ", "+
						"LogroPartidaPerfecta ="+bLogroPartidaPerfecta+ ", "+
						"LogroPartidaPatetica ="+bLogroPartidaPatetica+ ", "+
						"TiempoTotal ="+tiempoTotal+ ", "+
						"Fecha ="+fecha+ ", "+
						"LogroSugerida ="+bLogroSugerida;

				PreparedStatement insercion = conexionMySQL.prepareStatement(query);
				insercion.setString(1, emailLimpio);
				insercion.setString(2, nickLimpio);
				insercion.executeUpdate();
				
				spNick = nickLimpio;
				spEmailNoVerificado = emailLimpio;
				respuesta = "Puntuación enviada con éxito";
			}
		} catch (Exception e) {
			// Cualquier fallo deja el mensaje de error por defecto
		}
		
		return respuesta;

	}
		
    /****************************************************************************************************************/
    /** Metodos para los dialog																				        **/
    /****************************************************************************************************************/

	// Acabar el juego
	public void acabar() {
		
		guardarTodo();

		enMenu=false;
		jugando=false;

		finalizando=true;
		ipVecesJugado++;
		ipScore+=correctas*50;
		ipScore+=10;
		ipPuntuacion+=correctas;
		
		guardarTodo();

		if (logica) aciertosLogica++;
		if (palabras) aciertosPalabras++;
		if (ciencias) aciertosCiencias++;
		if (musica) aciertosMusica++;
		if (historia) aciertosHistoria++;
		if (cineytv) aciertosCineytv++;
		if (tecnologia) aciertosTecnologia++;
		if (deportes) aciertosDeportes++;
		if (geografia) aciertosGeografia++;
		if (arteyliteratura) aciertosArteyliteratura++;
		
		guardarTodo();
		
		tiempoTotal+=tiempoPartida;

		setContentView(R.layout.fin); // layout fin

		guardarTodo();

		trofeo = (ImageView) findViewById (R.id.trofeo);
		logro = (TextView) findViewById (R.id.logro);
		
		if (bpMensajeComentario) bpUltimoMensaje=false;

		// Logros
		if (comprobarLogrosBasicos() | comprobarLogrosConsecutivas()) {
			trofeo.setVisibility(View.VISIBLE);
			trofeo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					final Handler hBoton = new Handler();
					Runnable rBoton = new Runnable () {
						public void run() {
							finalizando=false;

							logros();
						}
					};
					hBoton.postDelayed(rBoton, 0);
				}
			});
			logro.setVisibility(View.VISIBLE);
			logro.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					final Handler hBoton = new Handler();
					Runnable rBoton = new Runnable () {
						public void run() {
							finalizando=false;

							logros();
						}
					};
					hBoton.postDelayed(rBoton, 0);
				}
			});
		}
		guardarTodo();
		
		estadisticas = (TextView) findViewById (R.id.volverajugar);

		hasAcertado = (TextView) findViewById (R.id.hasAcertado);
		hasAcertado.setVisibility(View.INVISIBLE);

		fondoFin = (LinearLayout) findViewById (R.id.fondoFin);
						
		fondoFin.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Handler hBoton = new Handler();
				Runnable rBoton = new Runnable () {
					public void run() {
						finalizando=false;
						
						estadisticas();
					}
				};
				hBoton.postDelayed(rBoton, 0);
			}
		});
		
		numAciertos = (TextView) findViewById (R.id.numAciertos);
		numAciertos.setVisibility(View.INVISIBLE);
		
		preguntas = (TextView) findViewById (R.id.preguntas);
		preguntas.setVisibility(View.INVISIBLE);
		
		felicitacion = (TextView) findViewById (R.id.felicitacion);
		felicitacion.setVisibility(View.INVISIBLE);

		ejecucionFinal.start();
				
		hasAcertado.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Handler hBoton = new Handler();
				Runnable rBoton = new Runnable () {
					public void run() {
						finalizando=false;
						
						estadisticas();
					}
				};
				hBoton.postDelayed(rBoton, 0);
			}
		});
		numAciertos.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Handler hBoton = new Handler();
				Runnable rBoton = new Runnable () {
					public void run() {
						finalizando=false;

						estadisticas();
					}
				};
				hBoton.postDelayed(rBoton, 0);
			}
		});
		felicitacion.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Handler hBoton = new Handler();
				Runnable rBoton = new Runnable () {
					public void run() {
						finalizando=false;

						estadisticas();
					}
				};
				hBoton.postDelayed(rBoton, 0);
			}
		});
		
		estadisticas.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Handler hT = new Handler();
				
				Runnable rT = new Runnable () {
					public void run() {
						rellenarArray();
						ejecutarTest();
					}
				};
				estadisticas.setBackgroundResource(R.drawable.botonmenuon);
				estadisticas.setTextColor(Color.GREEN);
				hT.postDelayed(rT, 0);
			}
		});

	}


	
	/**
	 * Ends an infinite-mode round and shows the end screen with this round's hits and the record.
	 * guardarTodo runs before and after the flags change, and again after the layout is set.
	 */
	public void acabarInfinito(){
		guardarTodo();
		enMenu=false;
		jugando = false;
		finalizando = true;
		guardarTodo();
		setContentView(R.layout.fininfinito);
		guardarTodo();
		hasAcertadoInfinito = (TextView) findViewById(R.id.hasacertado);
		aciertosInfinito = (TextView) findViewById(R.id.aciertos);
		aciertosInfinito.setText(new StringBuilder().append(aciertosPartidaInfinita).toString());
		preguntasInfinito = (TextView) findViewById(R.id.preguntas);
		volverAJugarInfinito = (TextView) findViewById(R.id.volverajugar);
		tuRecordEraDeInfinito = (TextView) findViewById(R.id.turecorderade);
		recordInfinito = (TextView) findViewById(R.id.record);
		// This is set before the comparison below, so it shows the record as it stood before the
		// round. With a record of 10 and 12 hits, it shows 10 alongside the new-record message.
		recordInfinito.setText("    "+ipRecordInfinito);
		textoRecordInfinito = (TextView) findViewById(R.id.textorecord);
		volverAJugarInfinito.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				final Handler h = new Handler();
				Runnable rBoton = new Runnable() {

					@Override
					public void run() {
						finalizando=false;
						jugando=true;
						ejecutarTestInfinito();
					}

				};
				// A zero delay still queues the restart on the main handler, so it runs after this
				// click callback has returned rather than inside it.
				h.postDelayed(rBoton, 0);
			}
		});
		// Both end-screen targets start disabled, so clicks are ignored until they are enabled
		// again.
		volverAJugarInfinito.setEnabled(false);
		fondoFin = (LinearLayout) findViewById(R.id.fondoFin);
		fondoFin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Handler h = new Handler();
				Runnable rBoton = new Runnable() {

					@Override
					public void run() {
						finalizando=false;
						enMenu=true;
						elegirJuego();
					}

				};
				h.postDelayed(rBoton, 0);
			}
		});
		fondoFin.setEnabled(false);
		// Only a strictly higher score replaces the record. Equalling it keeps the old value and
		// shows no new-record text.
		if (aciertosPartidaInfinita > ipRecordInfinito) {
			ipRecordInfinito = aciertosPartidaInfinita;
			textoRecordInfinito.setText("¡Es un nuevo récord!");
			guardarTodo();
		}
		// Starts the end-of-round timer only after the screen and the record are fully set up.
		ejecucionFinalInfinito.start();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean value = false;
		// Back is always consumed here (value = true), so the system never finishes the activity
		// on its own from this key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			guardarTodo();
			// While playing, finishing or in infinite mode, Back goes to the menu branch below.
			// Otherwise it walks back one screen according to the current flag.
			if (!jugando && !finalizando && !jugandoInfinito){
				if (enOpciones || enAyuda|| enEstadisticas|| enLogros || enPuntuaciones) {
					enOpciones=false;
					enAyuda=false;
					enEstadisticas=false;
					enLogros=false;
					enPuntuaciones=false;
					enMenu=true;
					menu();
				} else if (enCategorias) {
					enPuntuaciones=false;
					enCategorias=false;
					enEstadisticas=true;
					estadisticas();
				} else if (!enSugerir && !enReportar){ 
					if (enRecoleccionDatos) {
						enRecoleccionDatos=false;
						enPuntuaciones=true;
						puntuaciones();
						// When the explanation screen is open, Back returns to the data-collection
						// screen. The scores screen is shown first only so the flags end up in
						// their usual order.
						if (enExplicacion) {
							enExplicacion=false;
							enRecoleccionDatos=true;
							recolectarDatosEmail();
						}
					} else {
						// The task is sent to the background before salir ends the process.
						moveTaskToBack(true);
						salir();
					}
				} else {
					enSugerir=false;
					enReportar=false;
					enOpciones=true;
					opciones();
				}
			} else {
				// Leaving infinite mode with Back keeps a beaten record under the same
				// strictly-higher rule as at the end of a round.
				if (jugandoInfinito && aciertosPartidaInfinita > ipRecordInfinito) {
					ipRecordInfinito = aciertosPartidaInfinita;
					guardarTodo();
				}
				cancelarRelojes();
				// Reset together with the timers, so the next round starts with tiempoAparicion at
				// zero.
				tiempoAparicion=0;
				menu();
			}
			value = true;
		} else
			value = super.onKeyDown(keyCode, event);
		return value;
	}

	@Override
	public void onPause() {
		// State is saved before super.onPause, so saving always runs even when the process is then
		// ended.
		guardarTodo();
		super.onPause();
		// The process is ended only when none of the listed flags is set. Repeated terms do not
		// change the result.
		if(!enMenu && !jugando && !jugandoInfinito && !finalizando && !enOpciones && !enSugerir && !enEstadisticas
				&& !enCategorias && !enAyuda && !enMenu && !enAyuda && !enOpciones && !enSugerir && !enEstadisticas
				&& !jugando && !jugandoInfinito && !finalizando && !enCategorias){
			salir();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (enMenu || jugando ||jugandoInfinito ||finalizando) {
			if (enMenu)
				inicio.setImageResource(R.drawable.jugaroff1);
			if (compartiendo)
				compartiendo = false;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		// The game menu is inflated only outside the main menu. Otherwise the options menu stays
		// empty.
		if (!enMenu)
			menuInflater.inflate(R.menu.game_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean value = false;
		switch (item.getItemId()) {
		case R.id.menu:
			// Timers are cancelled only when a game is running.
			if (jugando || jugandoInfinito) {
				cancelarRelojes();
				tiempoAparicion=0;
				jugando = false;
			}
			
			finalizando = false;
			enEstadisticas=false;
			enCategorias=false;
			enOpciones=false;
			enAyuda=false;
			enMenu=true;
			menu();
			value = true;
			break;
		default:
			value = super.onOptionsItemSelected(item);
			break;
		}
		return value;
	}

	public void publi() {
		Random r = new Random();
		// nextInt(8) yields 0 to 7 with equal odds. 7 (1 in 8) exits immediately. 0 and 1 keep the
		// layout's own background and open the es.wild_soul store page. 2 to 6 switch to publifull
		// and open this app's page.
		int publi = r.nextInt(8);
		switch (publi) {
		case 7:
			salir();
			break;
		case 0:
			setContentView(R.layout.publiwildsoul);
			LinearLayout fondoPubli = (LinearLayout) findViewById(R.id.fondoPubli);
			fondoPubli.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setAction(Intent.ACTION_VIEW);
					i.addCategory(Intent.CATEGORY_BROWSABLE);
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=es.wild_soul"));
					// The browsable VIEW intent lets a browser or store app handle the listing.
					// The app then exits.
					startActivity(i);
					salir();
				}
			});
			publiWildSoul.start();
			break;
		case 1:
			setContentView(R.layout.publiwildsoul);
			fondoPubli = (LinearLayout) findViewById(R.id.fondoPubli);
			fondoPubli.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setAction(Intent.ACTION_VIEW);
					i.addCategory(Intent.CATEGORY_BROWSABLE);
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=es.wild_soul"));
					startActivity(i);
					salir();
				}
			});
			publiWildSoul.start();
			break;
		case 2:
			setContentView(R.layout.publiwildsoul);
			fondoPubli = (LinearLayout) findViewById(R.id.fondoPubli);
			fondoPubli .setBackgroundResource(R.drawable.publifull);
			fondoPubli.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setAction(Intent.ACTION_VIEW);
					i.addCategory(Intent.CATEGORY_BROWSABLE);
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=es.evvevik"));
					startActivity(i);
					salir();
				}
			});
			publiWildSoul.start();
			break;
		case 3:
			setContentView(R.layout.publiwildsoul);
			fondoPubli = (LinearLayout) findViewById(R.id.fondoPubli);
			fondoPubli .setBackgroundResource(R.drawable.publifull);
			fondoPubli.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setAction(Intent.ACTION_VIEW);
					i.addCategory(Intent.CATEGORY_BROWSABLE);
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=es.evvevik"));
					startActivity(i);
					salir();
				}
			});
			publiWildSoul.start();
			break;
		case 4:
			setContentView(R.layout.publiwildsoul);
			fondoPubli = (LinearLayout) findViewById(R.id.fondoPubli);
			fondoPubli .setBackgroundResource(R.drawable.publifull);
			fondoPubli.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setAction(Intent.ACTION_VIEW);
					i.addCategory(Intent.CATEGORY_BROWSABLE);
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=es.evvevik"));
					startActivity(i);
					salir();
				}
			});
			publiWildSoul.start();
			break;
		case 5:
			setContentView(R.layout.publiwildsoul);
			fondoPubli = (LinearLayout) findViewById(R.id.fondoPubli);
			fondoPubli .setBackgroundResource(R.drawable.publifull);
			fondoPubli.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setAction(Intent.ACTION_VIEW);
					i.addCategory(Intent.CATEGORY_BROWSABLE);
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=es.evvevik"));
					startActivity(i);
					salir();
				}
			});
			publiWildSoul.start();
			break;
		case 6:
			setContentView(R.layout.publiwildsoul);
			fondoPubli = (LinearLayout) findViewById(R.id.fondoPubli);
			fondoPubli .setBackgroundResource(R.drawable.publifull);
			fondoPubli.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setAction(Intent.ACTION_VIEW);
					i.addCategory(Intent.CATEGORY_BROWSABLE);
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=es.evvevik"));
					startActivity(i);
					salir();
				}
			});
			publiWildSoul.start();
			break;
		}

	}
	
	public void salir(){
		guardarTodo();
		finish();
		// After finish, System.exit(0) stops the whole process at once, so no code after a call to
		// salir runs.
		System.exit(0);
	}


    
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
		pregunta.setVisibility(View.INVISIBLE);
		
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
		pregunta.setVisibility(View.INVISIBLE);
		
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


	// Devolver la categoría en la que hemos tenido menos aciertos
	public String peorCategoria () {

		// Ties go to the category tested first, in the order Lógica, Palabras, Ciencias, Música,
		// Historia, Cine y televisión, Tecnología, Deportes, Geografía, Arte y literatura. With
		// every count at 0, for example, this returns "Lógica".
		if (aciertosLogica <= aciertosPalabras && aciertosLogica <= aciertosCiencias && aciertosLogica <= aciertosMusica &&
				aciertosLogica <= aciertosHistoria && aciertosLogica <= aciertosCineytv && aciertosLogica <= aciertosTecnologia &&
				aciertosLogica <= aciertosDeportes && aciertosLogica <= aciertosGeografia && aciertosLogica <= aciertosArteyliteratura) {
			return "Lógica";
		} else if (aciertosPalabras <= aciertosLogica && aciertosPalabras <= aciertosCiencias && aciertosPalabras <= aciertosMusica &&
				aciertosPalabras <= aciertosHistoria && aciertosPalabras <= aciertosCineytv && aciertosPalabras <= aciertosTecnologia &&
				aciertosPalabras <= aciertosDeportes && aciertosPalabras <= aciertosGeografia && aciertosPalabras <= aciertosArteyliteratura) {
			return "Palabras";
		} else if (aciertosCiencias <= aciertosLogica && aciertosCiencias <= aciertosPalabras && aciertosCiencias <= aciertosMusica &&
				aciertosCiencias <= aciertosHistoria && aciertosCiencias <= aciertosCineytv && aciertosCiencias <= aciertosTecnologia &&
				aciertosCiencias <= aciertosDeportes && aciertosCiencias <= aciertosGeografia && aciertosCiencias <= aciertosArteyliteratura) {
			return "Ciencias";
		} else if (aciertosMusica <= aciertosLogica && aciertosMusica <= aciertosPalabras && aciertosMusica <= aciertosCiencias &&
				aciertosMusica <= aciertosHistoria && aciertosMusica <= aciertosCineytv && aciertosMusica <= aciertosTecnologia &&
				aciertosMusica <= aciertosDeportes && aciertosMusica <= aciertosGeografia && aciertosMusica <= aciertosArteyliteratura) {
			return "Música";
		} else if (aciertosHistoria <= aciertosLogica && aciertosHistoria <= aciertosPalabras && aciertosHistoria <= aciertosCiencias &&
				aciertosHistoria <= aciertosMusica && aciertosHistoria <= aciertosCineytv && aciertosHistoria <= aciertosTecnologia &&
				aciertosHistoria <= aciertosDeportes && aciertosHistoria <= aciertosGeografia && aciertosHistoria <= aciertosArteyliteratura) {
			return "Historia";
		} else if (aciertosCineytv <= aciertosLogica && aciertosCineytv <= aciertosPalabras && aciertosCineytv <= aciertosCiencias &&
				aciertosCineytv <= aciertosMusica && aciertosCineytv <= aciertosHistoria && aciertosCineytv <= aciertosTecnologia &&
				aciertosCineytv <= aciertosDeportes && aciertosCineytv <= aciertosGeografia && aciertosCineytv <= aciertosArteyliteratura) {
			return "Cine y televisión";
		} else if (aciertosTecnologia <= aciertosLogica && aciertosTecnologia <= aciertosPalabras && aciertosTecnologia <= aciertosCiencias &&
				aciertosTecnologia <= aciertosMusica && aciertosTecnologia <= aciertosHistoria && aciertosTecnologia <= aciertosCineytv &&
				aciertosTecnologia <= aciertosDeportes && aciertosTecnologia <= aciertosGeografia && aciertosTecnologia <= aciertosArteyliteratura) {
			return "Tecnología";
		} else if (aciertosDeportes <= aciertosLogica && aciertosDeportes <= aciertosPalabras && aciertosDeportes <= aciertosCiencias &&
				aciertosDeportes <= aciertosMusica && aciertosDeportes <= aciertosHistoria && aciertosDeportes <= aciertosCineytv &&
				aciertosDeportes <= aciertosTecnologia && aciertosDeportes <= aciertosGeografia && aciertosDeportes <= aciertosArteyliteratura) {
			return "Deportes";
		} else if (aciertosGeografia <= aciertosLogica && aciertosGeografia <= aciertosPalabras && aciertosGeografia <= aciertosCiencias &&
				aciertosGeografia <= aciertosMusica && aciertosGeografia <= aciertosHistoria && aciertosGeografia <= aciertosCineytv &&
				aciertosGeografia <= aciertosTecnologia && aciertosGeografia <= aciertosDeportes && aciertosGeografia <= aciertosArteyliteratura) {
			return "Geografía";
		} else {
			return "Arte y literatura";
		}
	}

	// Si tenemos todos los bronces sumar 5000 puntos
	public void comprobarBronces () {
		// This bonus is not guarded by a flag of its own, so each call made while all ten bronzes
		// are held adds another 5000. Within comprobarLogrosConsecutivas the call only follows the
		// granting of a new bronze, which can complete the set just once.
		if (bpLogroConsecutivasLogica1 && bpLogroConsecutivasPalabras1 && bpLogroConsecutivasCiencias1 && bpLogroConsecutivasMusica1 &&
				bpLogroConsecutivasHistoria1 && bpLogroConsecutivasCineytv1 && bpLogroConsecutivasTecnologia1 && bpLogroConsecutivasDeportes1 &&
				bpLogroConsecutivasGeografia1 && bpLogroConsecutivasArteyliteratura1) {
			ipScore += 5000;
		}
	}

	// Si tenemos todas las platas sumar 25000 puntos
	public void comprobarPlatas () {
		// Like the bronzes, the 25000 is added again on every call that finds all ten silvers set.
		// Only the call placed after a newly granted silver reaches it in this class.
		if (bpLogroConsecutivasLogica2 && bpLogroConsecutivasPalabras2 && bpLogroConsecutivasCiencias2 && bpLogroConsecutivasMusica2 &&
				bpLogroConsecutivasHistoria2 && bpLogroConsecutivasCineytv2 && bpLogroConsecutivasTecnologia2 && bpLogroConsecutivasDeportes2 &&
				bpLogroConsecutivasGeografia2 && bpLogroConsecutivasArteyliteratura2) {
			ipScore += 25000;
		}
	}

	// Si tenemos todos los oros sumar 50000 puntos
	public void comprobarOros () {
		// Like the bronzes, the 50000 is added again on every call that finds all ten golds set.
		if (bpLogroConsecutivasLogica3 && bpLogroConsecutivasPalabras3 && bpLogroConsecutivasCiencias3 && bpLogroConsecutivasMusica3 &&
				bpLogroConsecutivasHistoria3 && bpLogroConsecutivasCineytv3 && bpLogroConsecutivasTecnologia3 && bpLogroConsecutivasDeportes3 &&
				bpLogroConsecutivasGeografia3 && bpLogroConsecutivasArteyliteratura3) {
			ipScore += 50000;
		}
	}

	// Comprobar los logros básicos:
	// 1 - Has jugado 10/50/100 tests
	// 2 - Has alcanzado una puntuación de 100/250/500
	public boolean comprobarLogrosBasicos () {

		// This reports whether any achievement was granted on this call, so the caller can tell
		// the player something new was unlocked.
		boolean logroNuevo = false;

		// The thresholds are strict, so the tiers unlock at 10, 50 and 100 games played. The bp
		// flags keep each tier from paying out more than once.
		if (!bpLogroTests1 && ipVecesJugado > 9) {
			logroReciente1 = true;
			bpLogroTests1 = true;
			ipScore += 500;
			logroNuevo = true;
		}
		// The three ifs are independent, not else-if. A first check at 100 games grants all three
		// tiers at once: 500 + 2500 + 5000 = 8000. logroReciente1 is shared by all three.
		if (!bpLogroTests2 && ipVecesJugado > 49) {
			logroReciente1 = true;
			bpLogroTests2 = true;
			ipScore += 2500;
			logroNuevo = true;
		}
		if (!bpLogroTests3 && ipVecesJugado > 99) {
			logroReciente1 = true;
			bpLogroTests3 = true;
			ipScore += 5000;
			logroNuevo = true;
		}
		// The tiers unlock at ipPuntuacion of 100, 250 and 500. The same stacking and single
		// payout apply, and logroReciente2 is shared by all three.
		if (!bpLogroPreguntas1 && ipPuntuacion > 99) {
			logroReciente2 = true;
			bpLogroPreguntas1 = true;
			ipScore += 500;
			logroNuevo = true;
		}
		if (!bpLogroPreguntas2 && ipPuntuacion > 249) {
			logroReciente2 = true;
			bpLogroPreguntas2 = true;
			ipScore += 2500;
			logroNuevo = true;
		}
		if (!bpLogroPreguntas3 && ipPuntuacion > 499) {
			logroReciente2 = true;
			bpLogroPreguntas3 = true;
			ipScore += 5000;
			logroNuevo = true;
		}

		return logroNuevo;
	}

	// Comprobar logros consecutivas por todas las categorías:
	// - Has acertado la categoría 5/10/15 veces seguidas
	// - Has obtenido un test completamente bien
	// - Has obtenido un test completamente mal
	public boolean comprobarLogrosConsecutivas () {

		// The booleans logica … arteyliteratura must already hold this test's per-category result,
		// true for a correct answer. This method both advances the streaks and checks them, so it
		// must run exactly once per test or the streaks will double-count.
		boolean logroNuevo = false;

		// Each category streak grows by one for each test answered correctly in a row and drops to
		// 0 on a miss. Medals sit at 5, 10 and 15. The tier checks use >= and run in order, so one
		// increment can cross only one threshold. Once a medal is held, it is never awarded again,
		// even after the streak resets.
		if (logica) {
			cuentaConsecutivasLogica ++;
			// The 500 is added before comprobarBronces runs. If this bronze is the last of the
			// ten, the player gets 500 + 5000 on this call.
			if (!bpLogroConsecutivasLogica1 && cuentaConsecutivasLogica >= 5) {
				logroReciente6 = true;
				bpLogroConsecutivasLogica1 = true;
				ipScore += 500;
				comprobarBronces();
				logroNuevo = true;
			}
			// Reaching 10 awards 2500, then comprobarPlatas can add 25000 if this completes the
			// set of silvers.
			if (!bpLogroConsecutivasLogica2 && cuentaConsecutivasLogica >= 10) {
				logroReciente6 = true;
				bpLogroConsecutivasLogica2 = true;
				ipScore += 2500;
				comprobarPlatas();
				logroNuevo = true;
			}
			// Reaching 15 awards 5000, then comprobarOros can add 50000 if this completes the set
			// of golds.
			if (!bpLogroConsecutivasLogica3 && cuentaConsecutivasLogica >= 15) {
				logroReciente6 = true;
				bpLogroConsecutivasLogica3 = true;
				ipScore += 5000;
				comprobarOros();
				logroNuevo = true;
			}
		} else {
			cuentaConsecutivasLogica = 0;
		}

		if (palabras) {
			cuentaConsecutivasPalabras ++;
			if (!bpLogroConsecutivasPalabras1 && cuentaConsecutivasPalabras >= 5) {
				logroReciente7 = true;
				bpLogroConsecutivasPalabras1 = true;
				ipScore += 500;
				comprobarBronces();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasPalabras2 && cuentaConsecutivasPalabras >= 10) {
				logroReciente7 = true;
				bpLogroConsecutivasPalabras2 = true;
				ipScore += 2500;
				comprobarPlatas();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasPalabras3 && cuentaConsecutivasPalabras >= 15) {
				logroReciente7 = true;
				bpLogroConsecutivasPalabras3 = true;
				ipScore += 5000;
				comprobarOros();
				logroNuevo = true;
			}
		} else {
			cuentaConsecutivasPalabras = 0;
		}

		if (ciencias) {
			cuentaConsecutivasCiencias ++;
			if (!bpLogroConsecutivasCiencias1 && cuentaConsecutivasCiencias >= 5) {
				logroReciente8 = true;
				bpLogroConsecutivasCiencias1 = true;
				ipScore += 500;
				comprobarBronces();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasCiencias2 && cuentaConsecutivasCiencias >= 10) {
				logroReciente8 = true;
				bpLogroConsecutivasCiencias2 = true;
				ipScore += 2500;
				comprobarPlatas();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasCiencias3 && cuentaConsecutivasCiencias >= 15) {
				logroReciente8 = true;
				bpLogroConsecutivasCiencias3 = true;
				ipScore += 5000;
				comprobarOros();
				logroNuevo = true;
			}
		} else {
			cuentaConsecutivasCiencias = 0;
		}

		if (musica) {
			cuentaConsecutivasMusica ++;
			if (!bpLogroConsecutivasMusica1 && cuentaConsecutivasMusica >= 5) {
				logroReciente9 = true;
				bpLogroConsecutivasMusica1 = true;
				ipScore += 500;
				comprobarBronces();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasMusica2 && cuentaConsecutivasMusica >= 10) {
				logroReciente9 = true;
				bpLogroConsecutivasMusica2 = true;
				ipScore += 2500;
				comprobarPlatas();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasMusica3 && cuentaConsecutivasMusica >= 15) {
				logroReciente9 = true;
				bpLogroConsecutivasMusica3 = true;
				ipScore += 5000;
				comprobarOros();
				logroNuevo = true;
			}
		} else {
			cuentaConsecutivasMusica = 0;
		}

		if (historia) {
			cuentaConsecutivasHistoria ++;
			if (!bpLogroConsecutivasHistoria1 && cuentaConsecutivasHistoria >= 5) {
				logroReciente10 = true;
				bpLogroConsecutivasHistoria1 = true;
				ipScore += 500;
				comprobarBronces();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasHistoria2 && cuentaConsecutivasHistoria >= 10) {
				logroReciente10 = true;
				bpLogroConsecutivasHistoria2 = true;
				ipScore += 2500;
				comprobarPlatas();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasHistoria3 && cuentaConsecutivasHistoria >= 15) {
				logroReciente10 = true;
				bpLogroConsecutivasHistoria3 = true;
				ipScore += 5000;
				comprobarOros();
				logroNuevo = true;
			}
		} else {
			cuentaConsecutivasHistoria = 0;
		}

		if (cineytv) {
			cuentaConsecutivasCineytv ++;
			if (!bpLogroConsecutivasCineytv1 && cuentaConsecutivasCineytv >= 5) {
				logroReciente11 = true;
				bpLogroConsecutivasCineytv1 = true;
				ipScore += 500;
				comprobarBronces();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasCineytv2 && cuentaConsecutivasCineytv >= 10) {
				logroReciente11 = true;
				bpLogroConsecutivasCineytv2 = true;
				ipScore += 2500;
				comprobarPlatas();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasCineytv3 && cuentaConsecutivasCineytv >= 15) {
				logroReciente11 = true;
				bpLogroConsecutivasCineytv3 = true;
				ipScore += 5000;
				comprobarOros();
				logroNuevo = true;
			}
		} else {
			cuentaConsecutivasCineytv = 0;
		}

		if (tecnologia) {
			cuentaConsecutivasTecnologia ++;
			if (!bpLogroConsecutivasTecnologia1 && cuentaConsecutivasTecnologia >= 5) {
				logroReciente12 = true;
				bpLogroConsecutivasTecnologia1 = true;
				ipScore += 500;
				comprobarBronces();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasTecnologia2 && cuentaConsecutivasTecnologia >= 10) {
				logroReciente12 = true;
				bpLogroConsecutivasTecnologia2 = true;
				ipScore += 2500;
				comprobarPlatas();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasTecnologia3 && cuentaConsecutivasTecnologia >= 15) {
				logroReciente12 = true;
				bpLogroConsecutivasTecnologia3 = true;
				ipScore += 5000;
				comprobarOros();
				logroNuevo = true;
			}
		} else {
			cuentaConsecutivasTecnologia = 0;
		}

		if (deportes) {
			cuentaConsecutivasDeportes ++;
			if (!bpLogroConsecutivasDeportes1 && cuentaConsecutivasDeportes >= 5) {
				logroReciente13 = true;
				bpLogroConsecutivasDeportes1 = true;
				ipScore += 500;
				comprobarBronces();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasDeportes2 && cuentaConsecutivasDeportes >= 10) {
				logroReciente13 = true;
				bpLogroConsecutivasDeportes2 = true;
				ipScore += 2500;
				comprobarPlatas();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasDeportes3 && cuentaConsecutivasDeportes >= 15) {
				logroReciente13 = true;
				bpLogroConsecutivasDeportes3 = true;
				ipScore += 5000;
				comprobarOros();
				logroNuevo = true;
			}
		} else {
			cuentaConsecutivasDeportes = 0;
		}

		if (geografia) {
			cuentaConsecutivasGeografia ++;
			if (!bpLogroConsecutivasGeografia1 && cuentaConsecutivasGeografia >= 5) {
				logroReciente14 = true;
				bpLogroConsecutivasGeografia1 = true;
				ipScore += 500;
				comprobarBronces();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasGeografia2 && cuentaConsecutivasGeografia >= 10) {
				logroReciente14 = true;
				bpLogroConsecutivasGeografia2 = true;
				ipScore += 2500;
				comprobarPlatas();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasGeografia3 && cuentaConsecutivasGeografia >= 15) {
				logroReciente14 = true;
				bpLogroConsecutivasGeografia3 = true;
				ipScore += 5000;
				comprobarOros();
				logroNuevo = true;
			}
		} else {
			cuentaConsecutivasGeografia = 0;
		}

		if (arteyliteratura) {
			cuentaConsecutivasArteyliteratura ++;
			if (!bpLogroConsecutivasArteyliteratura1 && cuentaConsecutivasArteyliteratura >= 5) {
				logroReciente15 = true;
				bpLogroConsecutivasArteyliteratura1 = true;
				ipScore += 500;
				comprobarBronces();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasArteyliteratura2 && cuentaConsecutivasArteyliteratura >= 10) {
				logroReciente15 = true;
				bpLogroConsecutivasArteyliteratura2 = true;
				ipScore += 2500;
				comprobarPlatas();
				logroNuevo = true;
			}
			if (!bpLogroConsecutivasArteyliteratura3 && cuentaConsecutivasArteyliteratura >= 15) {
				logroReciente15 = true;
				bpLogroConsecutivasArteyliteratura3 = true;
				ipScore += 5000;
				comprobarOros();
				logroNuevo = true;
			}
		} else {
			cuentaConsecutivasArteyliteratura = 0;
		}

		// A perfect test means all ten categories are answered correctly. Its 2000 is paid once.
		// The extra 10000 is paid only when both the perfect and the bad test, plus
		// bpLogroSugerir, are held. This check and the matching one in the bad-test block cover
		// either order of earning them.
		if (arteyliteratura && geografia && historia && tecnologia && deportes &&
				musica && logica && palabras && cineytv && ciencias && !bpLogroTestPerfecto) {
			logroReciente4 = true;
			bpLogroTestPerfecto = true;
			ipScore += 2000;
			if (bpLogroTestMalo && bpLogroSugerir) {
				ipScore += 10000;
			}
			logroNuevo = true;
		}

		// A bad test means all ten categories are missed. This and the perfect-test condition can
		// never both hold on one call, so the combined 10000 bonus is paid by whichever of the two
		// comes second.
		if (!bpLogroTestMalo && !arteyliteratura && !geografia && !historia && !tecnologia && !deportes &&
				!musica && !logica && !palabras && !cineytv && !ciencias) {
			logroReciente5 = true;
			bpLogroTestMalo = true;
			ipScore += 2000;
			if (bpLogroTestPerfecto && bpLogroSugerir) {
				ipScore += 10000;
			}
			logroNuevo = true;
		}

		return logroNuevo;
	}


	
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
	 * Takes the rows of a category out of the question history when every one of them is in it,
	 * so that a draw limited to that category can still find an unplayed row.
	 */
	public void liberarCategoria(int categoria){
		for(int r=0; r<numeroDePreguntas; r++){
			if(Integer.parseInt(arrayPreguntas[r][6]) != categoria)
				continue;
			boolean jugada = false;
			for(int m=0; m<500; m++){
				if(arrayDePreguntas[m] == r)
					jugada = true;
			}
			if(!jugada)
				return;
		}
		for(int m=0; m<500; m++){
			if(Integer.parseInt(arrayPreguntas[arrayDePreguntas[m]][6]) == categoria)
				arrayDePreguntas[m] = 0;
		}
	}
	
	/**
	 * Fills the first seven slots of elArrayInfinito with one unplayed question. categoriaInfinita
	 * 11 accepts any category. Any other value accepts only rows whose column 6 equals it; once
	 * all of them have been played, they leave the history and can come again.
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
				liberarCategoria(categoriaInfinita);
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
	 * row, which liberarCategoria keeps unplayed.
	 */
	public void rellenarArrayVersus(){
		try{
			Random		aleatorio = new Random();
			boolean		existente,
						chequeado;
			int			random,
						i = 0;

			liberarCategoria(categoriaVersus);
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

	// PRIMERA RONDA DEL VERSUS: REINICIA EL ESTADO, SORTEA QUIEN EMPIEZA, ENLAZA LAS VISTAS E INICIA EL TEMPORIZADOR
	public void primeraRondaVersus(){
		// Cancels the running clocks before the state is reset, so no old tick can see a
		// half-reset round.
		cancelarRelojes(); // CANCELAR RELOJES
		enMenu=false;
		jugando=true; //LARGADA MANUAL SIEMPRE
		acabarVersus=false; // NO ACABA
		dobleCambio=false; // NO DOBLE CAMBIO
		categoriaVersus1=0; // NINGUNA CATEGORIA
		categoriaVersus2=0; // NINGUNA CATEGORIA
		finalizando=false; // NO SE FINALIZA
		posicionJugadores=false; // JUGADORES NORMALES
		turno=2; // POSICION JUGADOR 2
		/* ESTADOS DE LAS CASILLAS */
		 estadoPreguntaArriba1=10; // GRIS OSCURO
		 estadoPreguntaArriba2=10; 
		 estadoPreguntaArriba3=10;
		 estadoPreguntaArriba4=10; 
		 estadoPreguntaArriba5=10;
		 
		 estadoPreguntaAbajo1=13; // BLANCO PARPADEO
		 estadoPreguntaAbajo2=10; 
		 estadoPreguntaAbajo3=10;
		 estadoPreguntaAbajo4=10; 
		 estadoPreguntaAbajo5=10;
		 /* ESTADOS DE LAS CASILLAS */
			preguntaParpadeo=21; // B PARPADEO ABAJO	
		puntuacionJ1=0; // PUNTUACION A 0
		puntuacionJ2=0; // PUNTUACION A 0 	
		preguntaActualJ1=0; // 0 EN PRIMER NIVEL
		preguntaActualJ2=1; // 1 EN PRIMER NIVEL
		
		Random numAzar = new Random(); 
		// The draw is even: nextInt(4) gives 0 to 3 and values 0 and 1 hand the first turn to the
		// top player, 2 and 3 keep it at the bottom.
		int cifra = numAzar.nextInt(4); 
		if (cifra<2){ // SORTEO
			turno=1; // EL TURNO PASA A SER 1 (ARRIBA)
			// The top player takes over the start: the blinking square, preguntaParpadeo, turno
			// and the two question counters all move together, because the defaults above assumed
			// the bottom player.
			estadoPreguntaArriba1=13; // BLANCO PARPADEO 
			estadoPreguntaAbajo1=10; // GRIS OSCURO
			preguntaParpadeo=11; // U PARPADEO ARRIBA
			// The starting player's counter is 1 and the other's is 0 in both branches, so the two
			// must be swapped as a pair.
			preguntaActualJ2=0; // TURNO CAMBIA A ARRIBA
			preguntaActualJ1=1; // ARRIBA =1
		}
		// The views are bound only after setContentView, because findViewById searches the layout
		// just loaded.
		setContentView(R.layout.versusentrerondas);
		preguntaPara=(TextView) findViewById(R.id.preguntapara); // MENSAJE PREGUNTA PARA ENTRERONDAS
		textoJugador1 = (TextView) findViewById(R.id.textoarriba); // TEXTO ARRIBA
		// Concatenating with "" turns a null name into the text "null" rather than passing null.
		textoJugador1.setText(nombreJugador1+"");
		textoJugador2 = (TextView) findViewById(R.id.textoabajo); // TEXTO ABAJO
		textoJugador2.setText(nombreJugador2+"");
		mensajeVersus = (TextView) findViewById(R.id.mensajeVersus); // MENSAJE VERSUS
		fondoTextoArriba = (ImageView) findViewById(R.id.fondotextoarriba); // FONDO TEXTO ARRIBA
		fondoTextoAbajo = (ImageView) findViewById(R.id.fondotextoabajo); // FONDO TEXTO ABAJO
		fondoPreguntasArriba = (ImageView) findViewById(R.id.fondopreguntasarriba); // FONDO PREGUNTA ARRIBA
		fondoPreguntasAbajo = (ImageView) findViewById(R.id.fondopreguntasabajo); // FONDO PREGUNTA ABAJO		
		preguntaArriba1 = (ImageView) findViewById(R.id.preguntaarriba1); // PREGUNTA ARRIBA 1
		preguntaArriba2 = (ImageView) findViewById(R.id.preguntaarriba2); // PREGUNTA ARRIBA 2
		preguntaArriba3 = (ImageView) findViewById(R.id.preguntaarriba3); // PREGUNTA ARRIBA 3
		preguntaArriba4 = (ImageView) findViewById(R.id.preguntaarriba4); // PREGUNTA ARRIBA 4
		preguntaArriba5 = (ImageView) findViewById(R.id.preguntaarriba5); // PREGUNTA ARRIBA 5
		preguntaAbajo1 = (ImageView) findViewById(R.id.preguntaabajo1); // PREGUNTA ABAJO 1
		preguntaAbajo2 = (ImageView) findViewById(R.id.preguntaabajo2); // PREGUNTA ABAJO 2
		preguntaAbajo3 = (ImageView) findViewById(R.id.preguntaabajo3); // PREGUNTA ABAJO 3
		preguntaAbajo4 = (ImageView) findViewById(R.id.preguntaabajo4); // PREGUNTA ABAJO 4
		preguntaAbajo5 = (ImageView) findViewById(R.id.preguntaabajo5); // PREGUNTA ABAJO 5
		mensajeMS = (TextView) findViewById(R.id.mensajems); // MENSAJE DE MODOS Y SUBMENU
		// Starts the pick chain (random0 to random4, then elegirCategoriaVersus()). Any timer
		// cancelled by cancelarRelojes above is restarted here.
		random0.start(); // INICIO RELOJES
	}


	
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


    /*
     * Picks two random categories not yet chosen by either player, shows them on the
     * category screen and stores the player's choice before calling asignacionVersus().
     */
    public void elegirCategoriaVersus() {
    	// Both draws exclude categoriaVersus1 and categoriaVersus2, so the two options are always
    	// different from each other and from any category either player already claimed. With
    	// values 1..10 and at most two excluded, the loops always find a value, but this depends
    	// on both fields holding at most one value each.
    	Random aleatorio = new Random();
    	int random;
    	boolean siguiente = false;
    	while (!siguiente) {
    		// nextInt(10) returns 0..9, so the +1 gives 1..10, which matches the case labels of
    		// both switches below. An unassigned field stays 0 and excludes nothing.
    		random = aleatorio.nextInt(10) + 1;
    		if (random != categoriaVersus1 && random != categoriaVersus2) {
    			opcionArriba = random;
    			siguiente = true;
    		}
    	}
    	siguiente = false;
    	// opcionArriba is also excluded here, so the two buttons never show the same category. For
    	// example, with 3 and 7 already taken and opcionArriba = 5, only 1, 2, 4, 6, 8, 9 or 10
    	// can come out.
    	while (!siguiente) {
    		random = aleatorio.nextInt(10) + 1;
    		if (random != categoriaVersus1 && random != categoriaVersus2 && random != opcionArriba) {
    			opcionAbajo = random;
    			siguiente = true;
    		}
    	}
    	setContentView(R.layout.elegircategoriaversus);
        
        categoriaArriba = (ImageView)findViewById(R.id.categoriaarriba);
        categoriaAbajo = (ImageView)findViewById(R.id.categoriaabajo);
        escogeUnaCategoria = (TextView)findViewById(R.id.escogeunacategoria);
        // The text only carries the player's name followed by a comma. The rest of the prompt
        // comes from elsewhere.
        if (turno == 1) {
        	escogeUnaCategoria.setText(nombreJugador1 + ", ");
        }
        else
        {
        	escogeUnaCategoria.setText(nombreJugador2 + ", ");
        }
        
        
        fondoCategoriaArriba = (ImageView)findViewById(R.id.fondocategoriaarriba);
        
        // Each number selects a matching pair of images, the icon and its background. Both
        // switches must keep the same numbering so the stored choice matches the image that was
        // tapped.
        switch (opcionArriba) {
		case 1: 
			categoriaArriba.setImageResource(R.drawable.blogica);
			fondoCategoriaArriba.setImageResource(R.drawable.flogica);
			break;
		case 2: 
			categoriaArriba.setImageResource(R.drawable.bpalabras);
			fondoCategoriaArriba.setImageResource(R.drawable.fpalabras);
			break;
		case 3: 
			categoriaArriba.setImageResource(R.drawable.bciencias);
			fondoCategoriaArriba.setImageResource(R.drawable.fciencias);
			break;
		case 4: 
			categoriaArriba.setImageResource(R.drawable.bmusica);
			fondoCategoriaArriba.setImageResource(R.drawable.fmusica);
			break;
		case 5: 
			categoriaArriba.setImageResource(R.drawable.bhistoria);
			fondoCategoriaArriba.setImageResource(R.drawable.fhistoria);
			break;
		case 6: 
			categoriaArriba.setImageResource(R.drawable.bcineytv);
			fondoCategoriaArriba.setImageResource(R.drawable.fcineytv);
			break;
		case 7: 
			categoriaArriba.setImageResource(R.drawable.btecnologia);
			fondoCategoriaArriba.setImageResource(R.drawable.ftecnologia);
			break;
		case 8: 
			categoriaArriba.setImageResource(R.drawable.bdeportes);
			fondoCategoriaArriba.setImageResource(R.drawable.fdeportes);
			break;
		case 9: 
			categoriaArriba.setImageResource(R.drawable.bgeografia);
			fondoCategoriaArriba.setImageResource(R.drawable.fgeografia);
			break;
		case 10: 
			categoriaArriba.setImageResource(R.drawable.bliteratura);
			fondoCategoriaArriba.setImageResource(R.drawable.farteyliteratura);
			break;
		}
        
        fondoCategoriaArriba.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	final Handler h = new Handler();
                final Runnable r = new Runnable(){
                    public void run() {
                    	// The pick is recorded in the slot of the player whose turn it is, and
                    	// that slot excludes it from later draws. categoriaVersus holds the
                    	// category for the current round.
                    	if (turno == 1) {
                    		categoriaVersus1=opcionArriba;
                    	}
                    	else
                    	{
                    		categoriaVersus2=opcionArriba;
                    	}
                    	categoriaVersus=opcionArriba;
            			asignacionVersus();
            		}
            	};
            	// The background is swapped to the selected image first, and the selection is
            	// applied 20 ms later. This gives the highlight a chance to be drawn before
            	// asignacionVersus() runs.
            	fondoCategoriaArriba.setImageResource(R.drawable.fseleccionado);
                h.postDelayed(r,20);
            }
                        });
        
        fondoCategoriaAbajo = (ImageView)findViewById(R.id.fondocategoriaabajo);
        
        switch (opcionAbajo) {
		case 1: 
			categoriaAbajo.setImageResource(R.drawable.blogica);
			fondoCategoriaAbajo.setImageResource(R.drawable.flogica);
			break;
		case 2: 
			categoriaAbajo.setImageResource(R.drawable.bpalabras);
			fondoCategoriaAbajo.setImageResource(R.drawable.fpalabras);
			break;
		case 3: 
			categoriaAbajo.setImageResource(R.drawable.bciencias);
			fondoCategoriaAbajo.setImageResource(R.drawable.fciencias);
			break;
		case 4: 
			categoriaAbajo.setImageResource(R.drawable.bmusica);
			fondoCategoriaAbajo.setImageResource(R.drawable.fmusica);
			break;
		case 5: 
			categoriaAbajo.setImageResource(R.drawable.bhistoria);
			fondoCategoriaAbajo.setImageResource(R.drawable.fhistoria);
			break;
		case 6: 
			categoriaAbajo.setImageResource(R.drawable.bcineytv);
			fondoCategoriaAbajo.setImageResource(R.drawable.fcineytv);
			break;
		case 7: 
			categoriaAbajo.setImageResource(R.drawable.btecnologia);
			fondoCategoriaAbajo.setImageResource(R.drawable.ftecnologia);
			break;
		case 8: 
			categoriaAbajo.setImageResource(R.drawable.bdeportes);
			fondoCategoriaAbajo.setImageResource(R.drawable.fdeportes);
			break;
		case 9: 
			categoriaAbajo.setImageResource(R.drawable.bgeografia);
			fondoCategoriaAbajo.setImageResource(R.drawable.fgeografia);
			break;
		case 10: 
			categoriaAbajo.setImageResource(R.drawable.bliteratura);
			fondoCategoriaAbajo.setImageResource(R.drawable.farteyliteratura);
			break;
		}
        
        // This mirrors the upper listener. Both listeners stay active, so a second tap within the
        // delay can post another selection before asignacionVersus() runs.
        fondoCategoriaAbajo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	final Handler h = new Handler();
                final Runnable r = new Runnable(){
                    public void run() {
                    	if (turno == 1) {
                    		categoriaVersus1=opcionAbajo;
                    	}
                    	else
                    	{
                    		categoriaVersus2=opcionAbajo;
                    	}
                    	categoriaVersus=opcionAbajo;
            			asignacionVersus();
            		}
            	};
            	fondoCategoriaAbajo.setImageResource(R.drawable.fseleccionado);
                h.postDelayed(r,20);
            }
                        });        
        
            }

}//cierre de TesterActivity
