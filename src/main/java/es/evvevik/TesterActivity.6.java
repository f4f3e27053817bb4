package es.evvevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TesterActivity extends Activity {
	
	/**
	 * These views are bound by findViewById in ayuda() and are only valid while the help layout is
	 * the content view.
	 */
	private ImageView volver, imagenAyuda, compartir;
	private TextView ayuda, anterior, siguiente;
	
	private boolean compartiendo;
	private boolean enAyuda;
	private boolean enMenu=false;

	
	/**
	 * Index of the help image currently shown, from 1 to 10.
	 */
	private int pantalla;
	private int ipScore, ipPuntuacion, ipVecesJugado;
	private String spNick;

	/**
	 * Per-category correct answers for the local player. reemplazarPuntuacion() overwrites them
	 * from the matching "Superior" fields.
	 */
	private int aciertosLogica, aciertosPalabras, aciertosCiencias, aciertosMusica, aciertosHistoria, aciertosCineytv, aciertosTecnologia, aciertosDeportes, aciertosGeografia, aciertosArteyliteratura;
	
	private int tiempoTotal;

	/**
	 * The "Superior" fields hold the alternative score that reemplazarPuntuacion() copies into the
	 * local state.
	 */
	private int puntuacionSuperior;
	private int aciertosSuperior;
	private int totalesSuperior;
	private String nickSuperior;
	
	private int aciertosLogicaSuperior; 
	private int aciertosPalabrasSuperior;
	private int aciertosCienciasSuperior;
	private int aciertosMusicaSuperior;
	private int aciertosHistoriaSuperior;
	private int aciertosCineytvSuperior;
	private int aciertosTecnologiaSuperior;
	private int aciertosDeportesSuperior;
	private int aciertosGeografiaSuperior;
	private int aciertosArteyliteraturaSuperior;
	
	private int tiempoTotalSuperior;

	/**
	 * Starts false, and mostrarMas() sets it back to false.
	 */
	private boolean hayPuntuacionSuperior=false;

	/**
	 * Three cumulative tiers. Tier n being true implies every lower tier is true whenever they
	 * were set through reemplazarPuntuacion().
	 */
	private boolean bpLogroConsecutivasLogica1, bpLogroConsecutivasLogica2, bpLogroConsecutivasLogica3;
	/**
	 * Stores how many tiers are reached, from 0 to 3. The switches in reemplazarPuntuacion()
	 * expand it into the three flags.
	 */
	private int logroConsecutivasLogicaSuperior;
	
	private boolean bpLogroConsecutivasPalabras1, bpLogroConsecutivasPalabras2, bpLogroConsecutivasPalabras3;
	private int logroConsecutivasPalabrasSuperior;
	
	private boolean bpLogroConsecutivasCiencias1, bpLogroConsecutivasCiencias2, bpLogroConsecutivasCiencias3;
	private int logroConsecutivasCienciasSuperior;
	
	private boolean bpLogroConsecutivasMusica1, bpLogroConsecutivasMusica2, bpLogroConsecutivasMusica3;
	private int logroConsecutivasMusicaSuperior;
	
	private boolean bpLogroConsecutivasHistoria1, bpLogroConsecutivasHistoria2, bpLogroConsecutivasHistoria3;
	private int logroConsecutivasHistoriaSuperior;
	
	private boolean bpLogroConsecutivasCineytv1, bpLogroConsecutivasCineytv2, bpLogroConsecutivasCineytv3;
	private int logroConsecutivasCineytvSuperior;
	
	private boolean bpLogroConsecutivasTecnologia1, bpLogroConsecutivasTecnologia2, bpLogroConsecutivasTecnologia3;
	private int logroConsecutivasTecnologiaSuperior;
	
	private boolean bpLogroConsecutivasDeportes1, bpLogroConsecutivasDeportes2, bpLogroConsecutivasDeportes3;
	private int logroConsecutivasDeportesSuperior;
	
	private boolean bpLogroConsecutivasGeografia1, bpLogroConsecutivasGeografia2, bpLogroConsecutivasGeografia3;
	private int logroConsecutivasGeografiaSuperior;
	
	private boolean bpLogroConsecutivasArteyliteratura1, bpLogroConsecutivasArteyliteratura2, bpLogroConsecutivasArteyliteratura3;
	private int logroConsecutivasArteyliteraturaSuperior;
	
	private boolean bpLogroTests1, bpLogroTests2, bpLogroTests3;
	private int logroTestsSuperior;
	
	private boolean bpLogroPreguntas1, bpLogroPreguntas2, bpLogroPreguntas3;
	private int logroPreguntasSuperior;
	
	/**
	 * Single-tier achievement, stored as 0 or 1 in the matching "Superior" int.
	 */
	private boolean bpLogroSugerir;
	private int logroSugerirSuperior;
	
	private boolean bpLogroTestPerfecto;
	private int logroTestPerfectoSuperior;
	
	private boolean bpLogroTestMalo;
	private int logroTestMaloSuperior;
	
	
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
	
	
	
}
