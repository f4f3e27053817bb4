package es.evvevik;

import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import com.mysql.jdbc.StandardSocketFactory;
import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.util.Properties;

/**
 * Fábrica de sockets del driver para los tests: como Android, rechaza abrir una conexión desde el
 * hilo principal. La URL de la aplicación la nombra en el parámetro socketFactory (pom.xml).
 */
public class SinRedEnHiloPrincipal extends StandardSocketFactory {

	/** Mientras es true, el dispositivo está sin red y no se abre ninguna conexión. */
	static volatile boolean sinRed;

	@Override
	public Socket connect(String servidor, int puerto, Properties propiedades) throws IOException {
		// myLooper equals the main looper only on the main thread. Android rejects network access
		// there, and this makes the tests fail the same way.
		if (Looper.myLooper() == Looper.getMainLooper())
			throw new NetworkOnMainThreadException();
		// Checked after the thread test, so a main-thread connect reports
		// NetworkOnMainThreadException even without network.
		if (sinRed)
			throw new ConnectException("Sin red");
		return super.connect(servidor, puerto, propiedades);
	}
}
