package es.evvevik;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TesterActivity extends Activity {
	
	private ImageView logroTests;
	private ImageView logroPreguntas;
	private ImageView logroSugerir;
	private ImageView logroTestPerfecto;
	private ImageView logroTestMalo;
	
	private ImageView logroConsecutivasLogica;
	private ImageView logroConsecutivasPalabras;
	private ImageView logroConsecutivasCiencias;
	private ImageView logroConsecutivasMusica;
	private ImageView logroConsecutivasHistoria;
	private ImageView logroConsecutivasCineytv;
	private ImageView logroConsecutivasTecnologia;
	private ImageView logroConsecutivasDeportes;
	private ImageView logroConsecutivasGeografia;
	private ImageView logroConsecutivasArteyliteratura;
	
	private ImageView volver;
	private TextView logros;
	
	/**
	 * Three shared description lines. Every trophy handler rewrites their text, size and
	 * visibility, so their content always reflects the last trophy tapped.
	 */
	private TextView descripcionLogro1;
	private TextView descripcionLogro2;
	private TextView descripcionLogro3;
	
	/**
	 * Screen-state flags. logros() sets enMenu false and enLogros true. The back button clears
	 * enLogros before returning to the menu.
	 */
	private boolean enMenu;
	private boolean enLogros;
	
	/**
	 * Earned tiers per achievement, where 1, 2 and 3 are bronze, silver and gold. Several tiers of
	 * one achievement can be true at once, and logros() shows the highest one.
	 */
	private boolean bpLogroTests1;
	private boolean bpLogroTests2;
	private boolean bpLogroTests3;
	
	private boolean bpLogroPreguntas1;
	private boolean bpLogroPreguntas2;
	private boolean bpLogroPreguntas3;
	
	private boolean bpLogroSugerir;
	private boolean bpLogroTestPerfecto;
	private boolean bpLogroTestMalo;
	
	private boolean bpLogroConsecutivasLogica1;
	private boolean bpLogroConsecutivasLogica2;
	private boolean bpLogroConsecutivasLogica3;
	
	private boolean bpLogroConsecutivasPalabras1;
	private boolean bpLogroConsecutivasPalabras2;
	private boolean bpLogroConsecutivasPalabras3;
	
	private boolean bpLogroConsecutivasCiencias1;
	private boolean bpLogroConsecutivasCiencias2;
	private boolean bpLogroConsecutivasCiencias3;
	
	private boolean bpLogroConsecutivasMusica1;
	private boolean bpLogroConsecutivasMusica2;
	private boolean bpLogroConsecutivasMusica3;
	
	private boolean bpLogroConsecutivasHistoria1;
	private boolean bpLogroConsecutivasHistoria2;
	private boolean bpLogroConsecutivasHistoria3;
	
	private boolean bpLogroConsecutivasCineytv1;
	private boolean bpLogroConsecutivasCineytv2;
	private boolean bpLogroConsecutivasCineytv3;
	
	private boolean bpLogroConsecutivasTecnologia1;
	private boolean bpLogroConsecutivasTecnologia2;
	private boolean bpLogroConsecutivasTecnologia3;
	
	private boolean bpLogroConsecutivasDeportes1;
	private boolean bpLogroConsecutivasDeportes2;
	private boolean bpLogroConsecutivasDeportes3;
	
	private boolean bpLogroConsecutivasGeografia1;
	private boolean bpLogroConsecutivasGeografia2;
	private boolean bpLogroConsecutivasGeografia3;
	
	private boolean bpLogroConsecutivasArteyliteratura1;
	private boolean bpLogroConsecutivasArteyliteratura2;
	private boolean bpLogroConsecutivasArteyliteratura3;
	
	/**
	 * One-shot markers for newly earned achievements, numbered 1 to 15 in the same order as the
	 * trophy views. logros() resets each one to false after drawing its highlight.
	 */
	private boolean logroReciente1;
	private boolean logroReciente2;
	private boolean logroReciente3;
	private boolean logroReciente4;
	private boolean logroReciente5;
	private boolean logroReciente6;
	private boolean logroReciente7;
	private boolean logroReciente8;
	private boolean logroReciente9;
	private boolean logroReciente10;
	private boolean logroReciente11;
	private boolean logroReciente12;
	private boolean logroReciente13;
	private boolean logroReciente14;
	private boolean logroReciente15;
	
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

}
