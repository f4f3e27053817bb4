package es.evvevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

public class TesterActivity extends Activity {
	
	private TextView puntuacionJuego;
	private ImageView next, volver;
	private String[] elArray;
	private int ipScore, tempScore, tiempoPartida;
	private boolean jugando, enMenu, enOpciones, finalizando, logica, palabras, ciencias, musica, cineytv, historia, tecnologia, deportes, geografia, arteyliteratura;
	private boolean bpBotonSiguiente, bpCategorias, logroMenu;
	private LinearLayout fondo,flash;
	private ImageView categoria1,categoria2,categoria3,categoria4,categoria5,categoria6,categoria7,categoria8,categoria9,categoria10;
	private ArrayAdapter<CharSequence> adapter;
	private TextView pregunta,porcentajeLogica,siguiente,tiempo,opciones;
	private int correctas,numPregunta,preguntaActual;
	private AdView adView;
	private AlertDialog cargando;
	private EditText nombreUsuario,sugerirPregunta,sugerirRespuesta1,sugerirRespuesta2,sugerirRespuesta3,sugerirRespuesta4;
	private Spinner selectorCategoria;
	private String errorSugerida;
	private TextView enviar;
	private static final String user = "YOUR_DB_USER";
	
	private RadioButton correcta1,correcta2,correcta3,correcta4;
	private int correctaSugerida,categoriaSugeridaCifra;
	private static String categoriaSugerida;
	private boolean enSugerir,bpLogroSugerir,bpLogroTestMalo,bpLogroTestPerfecto,logroReciente3;
	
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
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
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
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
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
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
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
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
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
			
			insertarDatos();
			errorSugerida = "Pregunta enviada con éxito";
			
			// The bonus is granted only on the first successful submission. It adds 2000, plus
			// 10000 more when both test achievements are already held, so ipScore goes from 500 to
			// 12500 in that case.
			if (!bpLogroSugerir){
				logroMenu = true;
				bpLogroSugerir = true;
				logroReciente3 = true;
				ipScore += 2000;
				if (bpLogroTestPerfecto && bpLogroTestMalo)
					ipScore += 10000;
			}
		}
		mostrarError();
		
	}
	
	public void insertarDatos(){
    	try
      {
        // Cargamos el driver
        Class.forName("com.mysql.jdbc.Driver");
        // Establecemos la conexión con la base de datos
        Connection con = DriverManager.getConnection("jdbc:mysql://db4free.net/"+user,user,"YOUR_DB_PASSWORD");
        
        String pregunta = sugerirPregunta.getText().toString();
        String r1 = sugerirRespuesta1.getText().toString();
        String r2 = sugerirRespuesta2.getText().toString();
        String r3 = sugerirRespuesta3.getText().toString();
        String r4 = sugerirRespuesta4.getText().toString();
        String user = nombreUsuario.getText().toString();
        
        // Doubled double quotes become a single quote and semicolons become commas in every field,
        // before the values are bound.
        pregunta = pregunta.replace("\"\"", "'").replace(";", ",");
        r1 = r1.replace("\"\"", "'").replace(";", ",");
        r2 = r2.replace("\"\"", "'").replace(";", ",");
        r3 = r3.replace("\"\"", "'").replace(";", ",");
        r4 = r4.replace("\"\"", "'").replace(";", ",");
        user = user.replace("\"\"", "'").replace(";", ",");
        
        String textoPregunta;
        
        // The author prefix is added only when the name has more than 2 characters. For example,
        // "Ana" and "¿Cuánto es 2+2?" give "Ana pregunta: ¿Cuánto es 2+2?". Shorter names are
        // dropped. The length is taken from the raw field, before replacement.
        if (nombreUsuario.getText().length() > 2)
        	textoPregunta = user+" pregunta: "+pregunta;
        else
        	textoPregunta = pregunta;
        
        // Every value goes in through ? placeholders, so user text is never concatenated into the
        // SQL.
        String select = "INSERT INTO Sugeridas SET Pregunta = ?, Respuesta1 = ?, Respuesta2 = ?, Respuesta3 = ?, Respuesta4 = ?, Correcta = ?, Categoria = ?";
        
        PreparedStatement st = con.prepareStatement(select);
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
                
      }
      catch (Exception e)
      {
    	  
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
}
