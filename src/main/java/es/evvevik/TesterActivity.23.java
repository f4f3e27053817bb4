package es.evvevik;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Random;

public class TesterActivity extends Activity {
	private int categoriaVersus;
	private int categoriaVersus1;
	private int categoriaVersus2;
	private ImageView categoriaAbajo;
	private ImageView fondoCategoriaAbajo;
	private ImageView categoriaArriba;
	private ImageView fondoCategoriaArriba;
	private TextView escogeUnaCategoria;
	private String nombreJugador1;
	private String nombreJugador2;
	private int opcionAbajo;
	private int opcionArriba;
	private int turno;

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
}
