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

/**
 * Everything below is plain instance state of an Activity, so a recreated activity (for example
 * after rotation) starts again from these initial values unless the state is saved and restored.
 */
public class TesterActivity extends Activity{
	
	// PANTALLAS
	
	private int pantalla=0;
	
	/**
	 * These screen flags are separate booleans, not one value, so moving between screens means
	 * clearing the old flag as well as setting the new one.
	 */
	private boolean enMenu = false;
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
	private boolean enPuntuaciones = false;
	private boolean enReportar = false;
	private boolean enRecoleccionDatos = false;

	
	// LAYOUTS
	
	private LinearLayout fondo;
	private FrameLayout fondoBotonNormal;
	private FrameLayout fondoBotonVersus;
	private FrameLayout fondoBotonInfinito;
	private LinearLayout fondoTitulo;
	private LinearLayout fondoFin;
	private LinearLayout flash;

	/**
	 * Each element of the upper and lower question areas has a matching field, so the two areas
	 * stay mirrored field for field.
	 */
	private ImageView fondoPreguntasArriba;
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
	private boolean hayPuntuacionSuperior;

	
	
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
	private boolean logica;
	private boolean musica;
	private boolean palabras;
	private boolean tecnologia;


	
	// BOTONES
	
	private ImageView compartir;
	private ImageView next;
	private ImageView volver;
	
	
	
	// BOOLEANOS DE CONTROL

	private boolean compartiendo=false;
	private boolean posicionJugadores=false;
	private boolean bpCategorias;
	private boolean bpBotonSiguiente;
	private boolean bpUltimoMensaje = false;
	private boolean parpadeoOn=false;
	private boolean bpMensajeComentario;
	private boolean bpLogroPreguntas1 = false;
	private boolean bpLogroPreguntas2 = false;
	private boolean bpLogroPreguntas3 = false;
	private boolean logroMenu = false;
	private boolean bpLogroSugerir = false;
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
	private boolean bpPrimeraVez14 = false;
	private boolean bpPrimeraVez17 = false;
	private boolean bpPrimeraVez15 = false;


	// PREGUNTA ACTUAL
	
	private int numPregunta;
	private boolean dobleCambio = false;
	private boolean acabarVersus = false;
	



	// CARACTERISTICAS DE CADA JUGADOR
	
	private int ipPuntuacion;
	private int ipRecordInfinito;
	private int ipScore;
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
	private int logroConsecutivasLogicaSuperior;
	private int logroConsecutivasMusicaSuperior;
	private int logroConsecutivasPalabrasSuperior;
	private int logroConsecutivasTecnologiaSuperior;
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
	private String textoConsejo;
	
	// BOTONES
	
	private TextView siguiente;

	
	private ImageView simboloAzul;
	private ImageView simboloRojo;
	private ImageView simboloInfinito;
	private LinearLayout capaDescripcionLogro;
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
	private TextView estadisticas;
	private TextView opciones;
	private TextView ayuda;
	private TextView volverAJugarVersus;
	private TextView consejo;
	private TextView logros;
	private TextView volverAJugarInfinito;
	private TextView logro;
	private EditText sugerirPregunta;
	private EditText sugerirRespuesta1;
	private EditText sugerirRespuesta2;
	private EditText sugerirRespuesta3;
	private EditText sugerirRespuesta4;
	private TextView sugerirPreguntaBoton;
	private TextView enviar;
	private TextView otraVezSera;

	
	// CONEXIÓN A LA BASE DE DATOS
	
	private static final String url="jdbc:mysql://db4free.net/YOUR_DB_NAME";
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
	private ArrayAdapter<CharSequence> adapter;
	private AlertDialog cargando;
	private WebView webview;
	
}
