package es.evvevik;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Devuelve el e-mail de la cuenta de Google del dispositivo, o "" si no hay ninguna.
 */
public class UserEmailFetcher {

	public static String getEmail(Context context) {
		// Only Google-type accounts count; when there are several, the first one returned is used.
		Account[] cuentas = AccountManager.get(context).getAccountsByType("com.google");
		if (cuentas.length > 0)
			return cuentas[0].name;
		return "";
	}
}
