package es.evvevik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TesterActivity extends Activity {
	private ImageView volver;
	private AlertDialog cargando;
	private EditText sugerirPregunta, sugerirRespuesta1;

	private String spNick, spEmailVerificado, spEmailNoVerificado, errorSugerida;

	private int ipPuntuacion, ipRecordInfinito, ipScore, ipVecesJugado, ipVecesJugadoInfinito, ipVecesJugadoVersus,
			tiempoTotal, aciertosArteyliteratura, aciertosCiencias, aciertosCineytv, aciertosDeportes,
			aciertosGeografia, aciertosHistoria, aciertosLogica, aciertosMusica, aciertosPalabras,
			aciertosTecnologia;

	private boolean enPuntuaciones, enExplicacion, enRecoleccionDatos, bpLogroTestPerfecto, bpLogroTestMalo;

	private boolean bpLogroTests1, bpLogroTests2, bpLogroTests3, bpLogroPreguntas1, bpLogroPreguntas2, bpLogroPreguntas3,
			bpLogroConsecutivasLogica1, bpLogroConsecutivasLogica2, bpLogroConsecutivasLogica3,
			bpLogroConsecutivasPalabras1, bpLogroConsecutivasPalabras2, bpLogroConsecutivasPalabras3,
			bpLogroConsecutivasCiencias1, bpLogroConsecutivasCiencias2, bpLogroConsecutivasCiencias3,
			bpLogroConsecutivasMusica1, bpLogroConsecutivasMusica2, bpLogroConsecutivasMusica3,
			bpLogroConsecutivasHistoria1, bpLogroConsecutivasHistoria2, bpLogroConsecutivasHistoria3,
			bpLogroConsecutivasCineytv1, bpLogroConsecutivasCineytv2, bpLogroConsecutivasCineytv3,
			bpLogroConsecutivasTecnologia1, bpLogroConsecutivasTecnologia2, bpLogroConsecutivasTecnologia3,
			bpLogroConsecutivasDeportes1, bpLogroConsecutivasDeportes2, bpLogroConsecutivasDeportes3,
			bpLogroConsecutivasGeografia1, bpLogroConsecutivasGeografia2, bpLogroConsecutivasGeografia3,
			bpLogroConsecutivasArteyliteratura1, bpLogroConsecutivasArteyliteratura2, bpLogroConsecutivasArteyliteratura3,
			bpLogroSugerir;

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
				errorSugerida = enviarPuntuacionVerificada(nickUsado);
				enRecoleccionDatos = false;
				enPuntuaciones = true;
				puntuaciones();
				mostrarFallo();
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
				errorSugerida = enviarPuntuacionNoVerificada(nickUsado, emailUsado);
				enRecoleccionDatos = false;
				enPuntuaciones = true;
				puntuaciones();
				mostrarFallo();
			}
		}
	}

	public static boolean isEmailValid(String email) {
		boolean isValid = false;
		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		CharSequence inputStr = email;
		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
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
		StringBuilder nowDDMMYYYY = new StringBuilder(dateformatDDMMYYYY.format(dateNow));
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
		
		String fecha = nowDDMMYYYY + "";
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
			Connection con = DriverManager.getConnection("jdbc:mysql://db4free.net/usuario_db", "usuario_db", "DB_PASSWORD");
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
}
