package es.evvevik;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TesterActivity extends Activity {
	
	private boolean enMenu, finalizando;

	// TEXTVIEWS
	private TextView estadisticas, logros;
	private TextView hasAcertado, numAciertos, preguntas, felicitacion, logro;

	// IMAGEVIEWS
	private ImageView trofeo;
	
	// LAYOUTS
	private LinearLayout fondoFin;
	
	private CountDownTimer ejecucionFinal; // Duracion animacion final

	// Variables internas
	private boolean jugando;
	private int tiempoPartida, tiempoTotal;
	private int correctas;
	
	 // Booleanos pulsaciones para el diálogo resumen final
	private boolean bpUltimoMensaje, bpMensajeComentario;

	// Booleanos de logros conseguidos
	private boolean bpLogroTests1, bpLogroTests2, bpLogroTests3;
	private boolean bpLogroPreguntas1, bpLogroPreguntas2, bpLogroPreguntas3;
	private boolean bpLogroConsecutivasLogica1, bpLogroConsecutivasLogica2, bpLogroConsecutivasLogica3;
	private boolean bpLogroConsecutivasPalabras1, bpLogroConsecutivasPalabras2, bpLogroConsecutivasPalabras3;
	private boolean bpLogroConsecutivasCiencias1, bpLogroConsecutivasCiencias2, bpLogroConsecutivasCiencias3;
	private boolean bpLogroConsecutivasMusica1, bpLogroConsecutivasMusica2, bpLogroConsecutivasMusica3;
	private boolean bpLogroConsecutivasHistoria1, bpLogroConsecutivasHistoria2, bpLogroConsecutivasHistoria3;
	private boolean bpLogroConsecutivasCineytv1, bpLogroConsecutivasCineytv2, bpLogroConsecutivasCineytv3;
	private boolean bpLogroConsecutivasTecnologia1, bpLogroConsecutivasTecnologia2, bpLogroConsecutivasTecnologia3;
	private boolean bpLogroConsecutivasDeportes1, bpLogroConsecutivasDeportes2, bpLogroConsecutivasDeportes3;
	private boolean bpLogroConsecutivasGeografia1, bpLogroConsecutivasGeografia2, bpLogroConsecutivasGeografia3;
	private boolean bpLogroConsecutivasArteyliteratura1, bpLogroConsecutivasArteyliteratura2, bpLogroConsecutivasArteyliteratura3;
	private boolean bpLogroTestPerfecto, bpLogroTestMalo, bpLogroSugerir;
	
    /****************************************************************************************************************/
    /** Metodos para educación y estadísticas													     	    **/
    /****************************************************************************************************************/
	
	// Temas
	private boolean logica, palabras, ciencias, musica, historia, cineytv, tecnologia, deportes, geografia, arteyliteratura;
	// Aciertos por temas
	private int aciertosLogica, aciertosPalabras, aciertosCiencias, aciertosMusica, aciertosHistoria, aciertosCineytv, aciertosTecnologia, aciertosDeportes, aciertosGeografia, aciertosArteyliteratura;
	
	// Variables internas persistentes
	private int ipPuntuacion, ipScore, ipVecesJugado, ipVecesJugadoInfinito, ipRecordInfinito, ipVecesJugadoVersus;
	
	private String spNick, spEmailNoVerificado;
		
    /****************************************************************************************************************/
    /** Metodos para el SignIn																				        **/
    /****************************************************************************************************************/
	
	public String enviarPuntuacionNoVerificada(String nick, String email){

		// Coger la fecha actual
    	Date dateNow = new Date ();
		SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("ddMMyyyy");
		StringBuilder nowDDMMYYYY = new StringBuilder( dateformatDDMMYYYY.format(dateNow ) );

        String fecha = nowDDMMYYYY.toString();
        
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
        
		// Datos para conectarse a MySQL
		final String host = "db4free.net";
		final String db = "DB_NAME";
	    final String user = "DB_USER";
	    final String pass = "DB_PASSWORD";
	  	
		String variable, respuesta = "Error al enviar la información";
		
		try {
			Class.forName("com.mysql.jdbc.Driver");
			Connection conexionMySQL = DriverManager.getConnection("jdbc:mysql://"+host+"/"+db, user, pass);

			
			// Variables finales de la puntuacion
			int variableTotal = ipVecesJugado*10;
			String variablePuntos = Integer.toString(ipScore);
			String variablePuntosTotal = nick.replace("\"","").replace("\\","").replace(";","");
			String variableEmail = email.replace("\"","").replace("\\","").replace(";","");

			// Ahora las consultas
					
			// Escojo el email y compruebo si esta usado para un usuario verificado antes de insertar
			variable = "SELECT Verificado FROM Puntuaciones WHERE Email = ?";
			PreparedStatement consulta = conexionMySQL.prepareStatement(variable);
			consulta.setString(1, variableEmail);
			ResultSet resultado = consulta.executeQuery();
			
			// Si es una entrada repetida, actualizo la puntuacion, si no, inserto
			if (resultado.next()) {

				if(resultado.getBoolean("Verificado") == false) {

					variable = "UPDATE Puntuaciones SET " +
							"Puntuacion = " + variablePuntos + ", " +
							"Nick = ?, "+
							"Puntuacion = "+ variablePuntos+ ", "+
							"Verificado = "+0+", "+
							"Acertadas = "+ipPuntuacion+ ", "+
							"Totales = "+variableTotal+", "+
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
					
					PreparedStatement actualizacion = conexionMySQL.prepareStatement(variable);
					actualizacion.setString(1, variablePuntosTotal);
					actualizacion.setString(2, variableEmail);
					actualizacion.executeUpdate();
					
					spNick = variablePuntosTotal;
					spEmailNoVerificado = variableEmail;
					respuesta = "Puntuación actualizada con éxito";
					
				}else{
					respuesta = "El email está en uso como verificado";
				}
				
			}else{
				
				// Nuevo registro
				variable = "INSERT INTO Puntuaciones SET " +
						"Email = ?, "+
						"Nick = ?, "+
						"Puntuacion = "+ variablePuntos+ ", "+
						"Acertadas = "+ipPuntuacion+ ", "+
						"Verificado = "+0+", "+
						"Totales = "+variableTotal+", "+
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

				PreparedStatement insercion = conexionMySQL.prepareStatement(variable);
				insercion.setString(1, variableEmail);
				insercion.setString(2, variablePuntosTotal);
				insercion.executeUpdate();
				
				spNick = variablePuntosTotal;
				spEmailNoVerificado = variableEmail;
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
		if (comprobarLogrosBasicos() || comprobarLogrosConsecutivas()) {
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
	
}
