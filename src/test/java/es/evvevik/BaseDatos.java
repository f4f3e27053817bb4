package es.evvevik;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Acceso directo de los tests a la MariaDB local, para comprobar filas y limpiarlas. Toda orden va
 * con parámetros.
 */
final class BaseDatos {

	private BaseDatos() {
	}

	private static Connection conectar() throws SQLException {
		// The URL comes from the basedatos.url system property, which must be set before any call.
		return DriverManager.getConnection(System.getProperty("basedatos.url"), "YOUR_DB_USER", "YOUR_DB_PASSWORD");
	}

	private static PreparedStatement preparar(Connection con, String sql, Object... valores) throws SQLException {
		PreparedStatement st = con.prepareStatement(sql);
		// JDBC parameter indexes start at 1, so values[0] binds the first placeholder.
		for (int i = 0; i < valores.length; i++)
			st.setObject(i + 1, valores[i]);
		return st;
	}

	/** Ejecuta un INSERT, UPDATE o DELETE. */
	static void ejecutar(String sql, Object... valores) throws SQLException {
		// Each call opens and closes its own connection; no connection is kept between calls.
		try (Connection con = conectar(); PreparedStatement st = preparar(con, sql, valores)) {
			st.executeUpdate();
		}
	}

	/** La primera fila de la consulta (columna → valor), o null si no hay ninguna. */
	static Map<String, Object> fila(String sql, Object... valores) throws SQLException {
		try (Connection con = conectar(); PreparedStatement st = preparar(con, sql, valores);
				ResultSet rs = st.executeQuery()) {
			if (!rs.next())
				return null;
			Map<String, Object> fila = new HashMap<>();
			// Keys are column labels, so a SELECT alias becomes the map key.
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
				fila.put(rs.getMetaData().getColumnLabel(i), rs.getObject(i));
			return fila;
		}
	}
}
