package es.evvevik;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

/**
 * Pasa a TesterActivity el texto de la categoría elegida en el selector de sugerir().
 */
public class MyOnItemSelectedListener implements OnItemSelectedListener {

	/**
	 * Stores the chosen label as text through a static setter, so the latest selection replaces
	 * any earlier one.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		TesterActivity.setCategoriaSugerida(parent.getItemAtPosition(pos).toString());
	}

	/**
	 * Nothing selected leaves the earlier suggested category as it was.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
