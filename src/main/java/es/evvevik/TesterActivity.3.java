package es.evvevik;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.CountDownTimer;


/**
 * Holds the player's progress, settings, achievements and game timers. Progress and settings are
 * kept in SharedPreferences through inicializarPreferencias and guardarTodo.
 */
public class TesterActivity extends Activity {
	
	private String spNick;
	private String spEmailVerificado;
	private String spEmailNoVerificado;
	private String nombreJugador1;
	private String nombreJugador2;
	
	private boolean bpBotonSiguiente;
	private boolean bpCategorias;
	private boolean bpPrimeraVez14;
	private boolean bpPrimeraVez15;
	private boolean bpPrimeraVez17;
	private boolean bpUltimoMensaje;
	private boolean bpMensajeComentario;
	private int ipScore;
	private int ipVecesJugado;
	private int ipVecesJugadoInfinito;
	private int ipVecesJugadoVersus;
	private int ipRecordInfinito;
	/**
	 * Each game mode (normal, Infinito, Versus) has its own set of timers. cancelarRelojes stops
	 * them all together.
	 */
	private CountDownTimer parpadeoPregunta;
	private CountDownTimer parpadeoPreguntaMS;
	private CountDownTimer comienzo2;
	private CountDownTimer comienzo1;
	private CountDownTimer tFlash;	
	private CountDownTimer tFlashInfinito;
	private CountDownTimer tFlashVersus;
	private CountDownTimer rotacionConsejos1;
	private CountDownTimer rotacionConsejos2;
	private CountDownTimer random0;
	private CountDownTimer random1;
	private CountDownTimer random2;
	private CountDownTimer random3;
	private CountDownTimer random4;
	private CountDownTimer reloj;
	private CountDownTimer relojInfinito;
	private CountDownTimer relojVersus;
	private CountDownTimer espera;
	private CountDownTimer esperaInfinito;
	private CountDownTimer esperaAcabarInfinito;
	private CountDownTimer esperaVersus;
	private CountDownTimer esperaAcabarVersus;
	private CountDownTimer aparecePregunta1;
	private CountDownTimer aparecePregunta2;
	private CountDownTimer aparecePregunta1Infinito;
	private CountDownTimer aparecePregunta2Infinito;
	private CountDownTimer aparecePregunta1Versus;
	private CountDownTimer aparecePregunta2Versus;
	private CountDownTimer ejecucionFinal;
	private CountDownTimer ejecucionFinalInfinito;
	private CountDownTimer publiWildSoul;
	
	private int ipPuntuacion;
	/**
	 * Total correct answers per category, each persisted under the bare category name.
	 */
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
	
	private boolean bpLogroTests1;
	private boolean bpLogroTests2;
	private boolean bpLogroTests3;
	
	private boolean bpLogroPreguntas1;
	private boolean bpLogroPreguntas2;
	private boolean bpLogroPreguntas3;
	
	// Logros por respuestas consecutivas en cada categoria
	private boolean bpLogroConsecutivasLogica1;
	private boolean bpLogroConsecutivasLogica2;
	private boolean bpLogroConsecutivasLogica3;
	/**
	 * Running count of consecutive correct answers in this category. It is persisted under
	 * "ConsecutivasLogica" with the three tier flags above; the same pattern repeats for each
	 * category below.
	 */
	private int cuentaConsecutivasLogica;
	private boolean bpLogroConsecutivasPalabras1;
	private boolean bpLogroConsecutivasPalabras2;
	private boolean bpLogroConsecutivasPalabras3;
	private int cuentaConsecutivasPalabras;
	private boolean bpLogroConsecutivasCiencias1;
	private boolean bpLogroConsecutivasCiencias2;
	private boolean bpLogroConsecutivasCiencias3;
	private int cuentaConsecutivasCiencias;
	private boolean bpLogroConsecutivasMusica1;
	private boolean bpLogroConsecutivasMusica2;
	private boolean bpLogroConsecutivasMusica3;
	private int cuentaConsecutivasMusica;
	private boolean bpLogroConsecutivasHistoria1;
	private boolean bpLogroConsecutivasHistoria2;
	private boolean bpLogroConsecutivasHistoria3;
	private int cuentaConsecutivasHistoria;
	private boolean bpLogroConsecutivasCineytv1;
	private boolean bpLogroConsecutivasCineytv2;
	private boolean bpLogroConsecutivasCineytv3;
	private int cuentaConsecutivasCineytv;
	private boolean bpLogroConsecutivasTecnologia1;
	private boolean bpLogroConsecutivasTecnologia2;
	private boolean bpLogroConsecutivasTecnologia3;
	private int cuentaConsecutivasTecnologia;
	private boolean bpLogroConsecutivasDeportes1;
	private boolean bpLogroConsecutivasDeportes2;
	private boolean bpLogroConsecutivasDeportes3;
	private int cuentaConsecutivasDeportes;
	private boolean bpLogroConsecutivasGeografia1;
	private boolean bpLogroConsecutivasGeografia2;
	private boolean bpLogroConsecutivasGeografia3;
	private int cuentaConsecutivasGeografia;
	private boolean bpLogroConsecutivasArteyliteratura1;
	private boolean bpLogroConsecutivasArteyliteratura2;
	private boolean bpLogroConsecutivasArteyliteratura3;
	private int cuentaConsecutivasArteyliteratura;
	
	private boolean bpLogroTestMalo;
	private boolean bpLogroTestPerfecto;
	private boolean bpLogroSugerir;	

	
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
		 // Mode 0 is Context.MODE_PRIVATE. The file name in preferencias must be the same one
		 // guardarTodo writes to, or saved progress is never read back.
		 SharedPreferences settings = 
	        	getSharedPreferences(preferencias, 0);
		 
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
        	getSharedPreferences(preferencias, 0);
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

}
