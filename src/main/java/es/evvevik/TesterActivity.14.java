package es.evvevik;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.Random;

public class TesterActivity extends Activity {
	private ImageView inicio;
	private boolean jugando;
	private boolean enMenu;
	private boolean enAyuda;
	private boolean enLogros;
	private boolean enPuntuaciones;
	private boolean enOpciones;
	private boolean enSugerir;
	private boolean enCategorias;
	private boolean finalizando;
	private boolean jugandoInfinito;
	private boolean enRecoleccionDatos;
	private boolean enExplicacion;
	private boolean compartiendo;
	private boolean enEstadisticas;
	private boolean enReportar;

	private TextView salir;
	private TextView opciones;
	private TextView preguntas;
	private TextView hasAcertadoInfinito;
	private TextView aciertosInfinito;
	private TextView volverAJugarInfinito;
	private TextView record;
	private TextView textoRecordInfinito;
	private TextView recordInfinito;
	private TextView estadisticas;
	private TextView tuRecordEraDeInfinito;
	private TextView preguntasInfinito;
	private LinearLayout fondoFin;
	
	private int aciertosPartidaInfinita;
	private int ipRecordInfinito;
	private int tiempoAparicion;
	
	private CountDownTimer publiWildSoul;
	private CountDownTimer ejecucionFinalInfinito;
	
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
			// Timers are cancelled only when a normal game is running.
			if (jugando) {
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
}
