package es.evvevik;

import android.app.Activity;
import android.widget.TextView;

public class TesterActivity extends Activity {

	// Puntuación
	private int ipPuntuacion, aciertosLogica, aciertosPalabras, aciertosCiencias, aciertosMusica, aciertosHistoria, aciertosCineytv,
		aciertosTecnologia, aciertosDeportes, aciertosGeografia, aciertosArteyliteratura;
	private int ipVecesJugado; 	// I - Partidas jugadas

	private boolean logica, palabras, ciencias, musica, historia, cineytv, tecnologia, deportes, geografia, arteyliteratura;

	private int cuentaConsecutivasLogica, cuentaConsecutivasPalabras, cuentaConsecutivasCiencias, cuentaConsecutivasMusica,
		cuentaConsecutivasHistoria, cuentaConsecutivasCineytv, cuentaConsecutivasTecnologia, cuentaConsecutivasDeportes,
		cuentaConsecutivasGeografia, cuentaConsecutivasArteyliteratura;

	private boolean bpLogroConsecutivasLogica1, bpLogroConsecutivasLogica2, bpLogroConsecutivasLogica3,
		bpLogroSugerir, bpLogroTestPerfecto, bpLogroTestMalo, bpLogroTests1, bpLogroTests2, bpLogroTests3,
		bpLogroPreguntas1, bpLogroPreguntas2, bpLogroPreguntas3, bpLogroConsecutivasPalabras1, bpLogroConsecutivasPalabras2,
		bpLogroConsecutivasPalabras3, bpLogroConsecutivasCiencias1, bpLogroConsecutivasCiencias2, bpLogroConsecutivasCiencias3,
		bpLogroConsecutivasMusica1, bpLogroConsecutivasMusica2, bpLogroConsecutivasMusica3, bpLogroConsecutivasHistoria1,
		bpLogroConsecutivasHistoria2, bpLogroConsecutivasHistoria3, bpLogroConsecutivasCineytv1, bpLogroConsecutivasCineytv2,
		bpLogroConsecutivasCineytv3, bpLogroConsecutivasTecnologia1, bpLogroConsecutivasTecnologia2, bpLogroConsecutivasTecnologia3,
		bpLogroConsecutivasDeportes1, bpLogroConsecutivasDeportes2, bpLogroConsecutivasDeportes3, bpLogroConsecutivasGeografia1,
		bpLogroConsecutivasGeografia2, bpLogroConsecutivasGeografia3, bpLogroConsecutivasArteyliteratura1, bpLogroConsecutivasArteyliteratura2,
		bpLogroConsecutivasArteyliteratura3;

	private int ipScore; // I - Puntuación barajando varios factores

	private boolean logroReciente1, logroReciente2, logroReciente4, logroReciente5, logroReciente6, logroReciente7, logroReciente8,
		logroReciente9, logroReciente10, logroReciente11, logroReciente12, logroReciente13, logroReciente14, logroReciente15;

	private TextView peorCategoria;

	// Devolver la categoría en la que hemos tenido menos aciertos
	public String peorCategoria () {

		// Ties go to the category tested first, in the order Lógica, Palabras, Ciencias, Música,
		// Historia, Cine y televisión, Tecnología, Deportes, Geografía, Arte y literatura. With
		// every count at 0, for example, this returns "Lógica".
		if (aciertosLogica <= aciertosPalabras && aciertosLogica <= aciertosCiencias && aciertosLogica <= aciertosMusica &&
				aciertosLogica <= aciertosHistoria && aciertosLogica <= aciertosCineytv && aciertosLogica <= aciertosTecnologia &&
				aciertosLogica <= aciertosDeportes && aciertosLogica <= aciertosGeografia && aciertosLogica <= aciertosArteyliteratura) {
			return "Lógica";
		} else if (aciertosPalabras <= aciertosLogica && aciertosPalabras <= aciertosCiencias && aciertosPalabras <= aciertosMusica &&
				aciertosPalabras <= aciertosHistoria && aciertosPalabras <= aciertosCineytv && aciertosPalabras <= aciertosTecnologia &&
				aciertosPalabras <= aciertosDeportes && aciertosPalabras <= aciertosGeografia && aciertosPalabras <= aciertosArteyliteratura) {
			return "Palabras";
		} else if (aciertosCiencias <= aciertosLogica && aciertosCiencias <= aciertosPalabras && aciertosCiencias <= aciertosMusica &&
				aciertosCiencias <= aciertosHistoria && aciertosCiencias <= aciertosCineytv && aciertosCiencias <= aciertosTecnologia &&
				aciertosCiencias <= aciertosDeportes && aciertosCiencias <= aciertosGeografia && aciertosCiencias <= aciertosArteyliteratura) {
			return "Ciencias";
		} else if (aciertosMusica <= aciertosLogica && aciertosMusica <= aciertosPalabras && aciertosMusica <= aciertosCiencias &&
				aciertosMusica <= aciertosHistoria && aciertosMusica <= aciertosCineytv && aciertosMusica <= aciertosTecnologia &&
				aciertosMusica <= aciertosDeportes && aciertosMusica <= aciertosGeografia && aciertosMusica <= aciertosArteyliteratura) {
			return "Música";
		} else if (aciertosHistoria <= aciertosLogica && aciertosHistoria <= aciertosPalabras && aciertosHistoria <= aciertosCiencias &&
				aciertosHistoria <= aciertosMusica && aciertosHistoria <= aciertosCineytv && aciertosHistoria <= aciertosTecnologia &&
				aciertosHistoria <= aciertosDeportes && aciertosHistoria <= aciertosGeografia && aciertosHistoria <= aciertosArteyliteratura) {
			return "Historia";
		} else if (aciertosCineytv <= aciertosLogica && aciertosCineytv <= aciertosPalabras && aciertosCineytv <= aciertosCiencias &&
				aciertosCineytv <= aciertosMusica && aciertosCineytv <= aciertosHistoria && aciertosCineytv <= aciertosTecnologia &&
				aciertosCineytv <= aciertosDeportes && aciertosCineytv <= aciertosGeografia && aciertosCineytv <= aciertosArteyliteratura) {
			return "Cine y televisión";
		} else if (aciertosTecnologia <= aciertosLogica && aciertosTecnologia <= aciertosPalabras && aciertosTecnologia <= aciertosCiencias &&
				aciertosTecnologia <= aciertosMusica && aciertosTecnologia <= aciertosHistoria && aciertosTecnologia <= aciertosCineytv &&
				aciertosTecnologia <= aciertosDeportes && aciertosTecnologia <= aciertosGeografia && aciertosTecnologia <= aciertosArteyliteratura) {
			return "Tecnología";
		} else if (aciertosDeportes <= aciertosLogica && aciertosDeportes <= aciertosPalabras && aciertosDeportes <= aciertosCiencias &&
				aciertosDeportes <= aciertosMusica && aciertosDeportes <= aciertosHistoria && aciertosDeportes <= aciertosCineytv &&
				aciertosDeportes <= aciertosTecnologia && aciertosDeportes <= aciertosGeografia && aciertosDeportes <= aciertosArteyliteratura) {
			return "Deportes";
		} else if (aciertosGeografia <= aciertosLogica && aciertosGeografia <= aciertosPalabras && aciertosGeografia <= aciertosCiencias &&
				aciertosGeografia <= aciertosMusica && aciertosGeografia <= aciertosHistoria && aciertosGeografia <= aciertosCineytv &&
				aciertosGeografia <= aciertosTecnologia && aciertosGeografia <= aciertosDeportes && aciertosGeografia <= aciertosArteyliteratura) {
			return "Geografía";
		} else {
			return "Arte y literatura";
		}
	}

	// Si tenemos todos los bronces sumar 5000 puntos
	public void comprobarBronces () {
		// This bonus is not guarded by a flag of its own, so each call made while all ten bronzes
		// are held adds another 5000. Within comprobarLogrosConsecutivas the call only follows the
		// granting of a new bronze, which can complete the set just once.
		if (bpLogroConsecutivasLogica1 && bpLogroConsecutivasPalabras1 && bpLogroConsecutivasCiencias1 && bpLogroConsecutivasMusica1 &&
				bpLogroConsecutivasHistoria1 && bpLogroConsecutivasCineytv1 && bpLogroConsecutivasTecnologia1 && bpLogroConsecutivasDeportes1 &&
				bpLogroConsecutivasGeografia1 && bpLogroConsecutivasArteyliteratura1) {
			ipScore += 5000;
		}
	}

	// Si tenemos todas las platas sumar 25000 puntos
	public void comprobarPlatas () {
		// Like the bronzes, the 25000 is added again on every call that finds all ten silvers set.
		// Only the call placed after a newly granted silver reaches it in this class.
		if (bpLogroConsecutivasLogica2 && bpLogroConsecutivasPalabras2 && bpLogroConsecutivasCiencias2 && bpLogroConsecutivasMusica2 &&
				bpLogroConsecutivasHistoria2 && bpLogroConsecutivasCineytv2 && bpLogroConsecutivasTecnologia2 && bpLogroConsecutivasDeportes2 &&
				bpLogroConsecutivasGeografia2 && bpLogroConsecutivasArteyliteratura2) {
			ipScore += 25000;
		}
	}

	// Si tenemos todos los oros sumar 50000 puntos
	public void comprobarOros () {
		// Like the bronzes, the 50000 is added again on every call that finds all ten golds set.
		if (bpLogroConsecutivasLogica3 && bpLogroConsecutivasPalabras3 && bpLogroConsecutivasCiencias3 && bpLogroConsecutivasMusica3 &&
				bpLogroConsecutivasHistoria3 && bpLogroConsecutivasCineytv3 && bpLogroConsecutivasTecnologia3 && bpLogroConsecutivasDeportes3 &&
				bpLogroConsecutivasGeografia3 && bpLogroConsecutivasArteyliteratura3) {
			ipScore += 50000;
		}
	}

	// Comprobar los logros básicos:
	// 1 - Has jugado 10/50/100 tests
	// 2 - Has alcanzado una puntuación de 100/250/500
	public boolean comprobarLogrosBasicos () {

		// This reports whether any achievement was granted on this call, so the caller can tell
		// the player something new was unlocked.
		boolean t = false;

		// The thresholds are strict, so the tiers unlock at 10, 50 and 100 games played. The bp
		// flags keep each tier from paying out more than once.
		if (!bpLogroTests1 && ipVecesJugado > 9) {
			logroReciente1 = true;
			bpLogroTests1 = true;
			ipScore += 500;
			t = true;
		}
		// The three ifs are independent, not else-if. A first check at 100 games grants all three
		// tiers at once: 500 + 2500 + 5000 = 8000. logroReciente1 is shared by all three.
		if (!bpLogroTests2 && ipVecesJugado > 49) {
			logroReciente1 = true;
			bpLogroTests2 = true;
			ipScore += 2500;
			t = true;
		}
		if (!bpLogroTests3 && ipVecesJugado > 99) {
			logroReciente1 = true;
			bpLogroTests3 = true;
			ipScore += 5000;
			t = true;
		}
		// The tiers unlock at ipPuntuacion of 100, 250 and 500. The same stacking and single
		// payout apply, and logroReciente2 is shared by all three.
		if (!bpLogroPreguntas1 && ipPuntuacion > 99) {
			logroReciente2 = true;
			bpLogroPreguntas1 = true;
			ipScore += 500;
			t = true;
		}
		if (!bpLogroPreguntas2 && ipPuntuacion > 249) {
			logroReciente2 = true;
			bpLogroPreguntas2 = true;
			ipScore += 2500;
			t = true;
		}
		if (!bpLogroPreguntas3 && ipPuntuacion > 499) {
			logroReciente2 = true;
			bpLogroPreguntas3 = true;
			ipScore += 5000;
			t = true;
		}

		return t;
	}

	// Comprobar logros consecutivas por todas las categorías:
	// - Has acertado la categoría 5/10/15 veces seguidas
	// - Has obtenido un test completamente bien
	// - Has obtenido un test completamente mal
	public boolean comprobarLogrosConsecutivas () {

		// The booleans logica … arteyliteratura must already hold this test's per-category result,
		// true for a correct answer. This method both advances the streaks and checks them, so it
		// must run exactly once per test or the streaks will double-count.
		boolean t = false;

		// Each category streak grows by one for each test answered correctly in a row and drops to
		// 0 on a miss. Medals sit at 5, 10 and 15. The tier checks use >= and run in order, so one
		// increment can cross only one threshold. Once a medal is held, it is never awarded again,
		// even after the streak resets.
		if (logica) {
			cuentaConsecutivasLogica ++;
			// The 500 is added before comprobarBronces runs. If this bronze is the last of the
			// ten, the player gets 500 + 5000 on this call.
			if (!bpLogroConsecutivasLogica1 && cuentaConsecutivasLogica >= 5) {
				logroReciente6 = true;
				bpLogroConsecutivasLogica1 = true;
				ipScore += 500;
				comprobarBronces();
				t = true;
			}
			// Reaching 10 awards 2500, then comprobarPlatas can add 25000 if this completes the
			// set of silvers.
			if (!bpLogroConsecutivasLogica2 && cuentaConsecutivasLogica >= 10) {
				logroReciente6 = true;
				bpLogroConsecutivasLogica2 = true;
				ipScore += 2500;
				comprobarPlatas();
				t = true;
			}
			// Reaching 15 awards 5000, then comprobarOros can add 50000 if this completes the set
			// of golds.
			if (!bpLogroConsecutivasLogica3 && cuentaConsecutivasLogica >= 15) {
				logroReciente6 = true;
				bpLogroConsecutivasLogica3 = true;
				ipScore += 5000;
				comprobarOros();
				t = true;
			}
		} else {
			cuentaConsecutivasLogica = 0;
		}

		if (palabras) {
			cuentaConsecutivasPalabras ++;
			if (!bpLogroConsecutivasPalabras1 && cuentaConsecutivasPalabras >= 5) {
				logroReciente7 = true;
				bpLogroConsecutivasPalabras1 = true;
				ipScore += 500;
				comprobarBronces();
				t = true;
			}
			if (!bpLogroConsecutivasPalabras2 && cuentaConsecutivasPalabras >= 10) {
				logroReciente7 = true;
				bpLogroConsecutivasPalabras2 = true;
				ipScore += 2500;
				comprobarPlatas();
				t = true;
			}
			if (!bpLogroConsecutivasPalabras3 && cuentaConsecutivasPalabras >= 15) {
				logroReciente7 = true;
				bpLogroConsecutivasPalabras3 = true;
				ipScore += 5000;
				comprobarOros();
				t = true;
			}
		} else {
			cuentaConsecutivasPalabras = 0;
		}

		if (ciencias) {
			cuentaConsecutivasCiencias ++;
			if (!bpLogroConsecutivasCiencias1 && cuentaConsecutivasCiencias >= 5) {
				logroReciente8 = true;
				bpLogroConsecutivasCiencias1 = true;
				ipScore += 500;
				comprobarBronces();
				t = true;
			}
			if (!bpLogroConsecutivasCiencias2 && cuentaConsecutivasCiencias >= 10) {
				logroReciente8 = true;
				bpLogroConsecutivasCiencias2 = true;
				ipScore += 2500;
				comprobarPlatas();
				t = true;
			}
			if (!bpLogroConsecutivasCiencias3 && cuentaConsecutivasCiencias >= 15) {
				logroReciente8 = true;
				bpLogroConsecutivasCiencias3 = true;
				ipScore += 5000;
				comprobarOros();
				t = true;
			}
		} else {
			cuentaConsecutivasCiencias = 0;
		}

		if (musica) {
			cuentaConsecutivasMusica ++;
			if (!bpLogroConsecutivasMusica1 && cuentaConsecutivasMusica >= 5) {
				logroReciente9 = true;
				bpLogroConsecutivasMusica1 = true;
				ipScore += 500;
				comprobarBronces();
				t = true;
			}
			if (!bpLogroConsecutivasMusica2 && cuentaConsecutivasMusica >= 10) {
				logroReciente9 = true;
				bpLogroConsecutivasMusica2 = true;
				ipScore += 2500;
				comprobarPlatas();
				t = true;
			}
			if (!bpLogroConsecutivasMusica3 && cuentaConsecutivasMusica >= 15) {
				logroReciente9 = true;
				bpLogroConsecutivasMusica3 = true;
				ipScore += 5000;
				comprobarOros();
				t = true;
			}
		} else {
			cuentaConsecutivasMusica = 0;
		}

		if (historia) {
			cuentaConsecutivasHistoria ++;
			if (!bpLogroConsecutivasHistoria1 && cuentaConsecutivasHistoria >= 5) {
				logroReciente10 = true;
				bpLogroConsecutivasHistoria1 = true;
				ipScore += 500;
				comprobarBronces();
				t = true;
			}
			if (!bpLogroConsecutivasHistoria2 && cuentaConsecutivasHistoria >= 10) {
				logroReciente10 = true;
				bpLogroConsecutivasHistoria2 = true;
				ipScore += 2500;
				comprobarPlatas();
				t = true;
			}
			if (!bpLogroConsecutivasHistoria3 && cuentaConsecutivasHistoria >= 15) {
				logroReciente10 = true;
				bpLogroConsecutivasHistoria3 = true;
				ipScore += 5000;
				comprobarOros();
				t = true;
			}
		} else {
			cuentaConsecutivasHistoria = 0;
		}

		if (cineytv) {
			cuentaConsecutivasCineytv ++;
			if (!bpLogroConsecutivasCineytv1 && cuentaConsecutivasCineytv >= 5) {
				logroReciente11 = true;
				bpLogroConsecutivasCineytv1 = true;
				ipScore += 500;
				comprobarBronces();
				t = true;
			}
			if (!bpLogroConsecutivasCineytv2 && cuentaConsecutivasCineytv >= 10) {
				logroReciente11 = true;
				bpLogroConsecutivasCineytv2 = true;
				ipScore += 2500;
				comprobarPlatas();
				t = true;
			}
			if (!bpLogroConsecutivasCineytv3 && cuentaConsecutivasCineytv >= 15) {
				logroReciente11 = true;
				bpLogroConsecutivasCineytv3 = true;
				ipScore += 5000;
				comprobarOros();
				t = true;
			}
		} else {
			cuentaConsecutivasCineytv = 0;
		}

		if (tecnologia) {
			cuentaConsecutivasTecnologia ++;
			if (!bpLogroConsecutivasTecnologia1 && cuentaConsecutivasTecnologia >= 5) {
				logroReciente12 = true;
				bpLogroConsecutivasTecnologia1 = true;
				ipScore += 500;
				comprobarBronces();
				t = true;
			}
			if (!bpLogroConsecutivasTecnologia2 && cuentaConsecutivasTecnologia >= 10) {
				logroReciente12 = true;
				bpLogroConsecutivasTecnologia2 = true;
				ipScore += 2500;
				comprobarPlatas();
				t = true;
			}
			if (!bpLogroConsecutivasTecnologia3 && cuentaConsecutivasTecnologia >= 15) {
				logroReciente12 = true;
				bpLogroConsecutivasTecnologia3 = true;
				ipScore += 5000;
				comprobarOros();
				t = true;
			}
		} else {
			cuentaConsecutivasTecnologia = 0;
		}

		if (deportes) {
			cuentaConsecutivasDeportes ++;
			if (!bpLogroConsecutivasDeportes1 && cuentaConsecutivasDeportes >= 5) {
				logroReciente13 = true;
				bpLogroConsecutivasDeportes1 = true;
				ipScore += 500;
				comprobarBronces();
				t = true;
			}
			if (!bpLogroConsecutivasDeportes2 && cuentaConsecutivasDeportes >= 10) {
				logroReciente13 = true;
				bpLogroConsecutivasDeportes2 = true;
				ipScore += 2500;
				comprobarPlatas();
				t = true;
			}
			if (!bpLogroConsecutivasDeportes3 && cuentaConsecutivasDeportes >= 15) {
				logroReciente13 = true;
				bpLogroConsecutivasDeportes3 = true;
				ipScore += 5000;
				comprobarOros();
				t = true;
			}
		} else {
			cuentaConsecutivasDeportes = 0;
		}

		if (geografia) {
			cuentaConsecutivasGeografia ++;
			if (!bpLogroConsecutivasGeografia1 && cuentaConsecutivasGeografia >= 5) {
				logroReciente14 = true;
				bpLogroConsecutivasGeografia1 = true;
				ipScore += 500;
				comprobarBronces();
				t = true;
			}
			if (!bpLogroConsecutivasGeografia2 && cuentaConsecutivasGeografia >= 10) {
				logroReciente14 = true;
				bpLogroConsecutivasGeografia2 = true;
				ipScore += 2500;
				comprobarPlatas();
				t = true;
			}
			if (!bpLogroConsecutivasGeografia3 && cuentaConsecutivasGeografia >= 15) {
				logroReciente14 = true;
				bpLogroConsecutivasGeografia3 = true;
				ipScore += 5000;
				comprobarOros();
				t = true;
			}
		} else {
			cuentaConsecutivasGeografia = 0;
		}

		if (arteyliteratura) {
			cuentaConsecutivasArteyliteratura ++;
			if (!bpLogroConsecutivasArteyliteratura1 && cuentaConsecutivasArteyliteratura >= 5) {
				logroReciente15 = true;
				bpLogroConsecutivasArteyliteratura1 = true;
				ipScore += 500;
				comprobarBronces();
				t = true;
			}
			if (!bpLogroConsecutivasArteyliteratura2 && cuentaConsecutivasArteyliteratura >= 10) {
				logroReciente15 = true;
				bpLogroConsecutivasArteyliteratura2 = true;
				ipScore += 2500;
				comprobarPlatas();
				t = true;
			}
			if (!bpLogroConsecutivasArteyliteratura3 && cuentaConsecutivasArteyliteratura >= 15) {
				logroReciente15 = true;
				bpLogroConsecutivasArteyliteratura3 = true;
				ipScore += 5000;
				comprobarOros();
				t = true;
			}
		} else {
			cuentaConsecutivasArteyliteratura = 0;
		}

		// A perfect test means all ten categories are answered correctly. Its 2000 is paid once.
		// The extra 10000 is paid only when both the perfect and the bad test, plus
		// bpLogroSugerir, are held. This check and the matching one in the bad-test block cover
		// either order of earning them.
		if (arteyliteratura && geografia && historia && tecnologia && deportes &&
				musica && logica && palabras && cineytv && ciencias && !bpLogroTestPerfecto) {
			logroReciente4 = true;
			bpLogroTestPerfecto = true;
			ipScore += 2000;
			if (bpLogroTestMalo && bpLogroSugerir) {
				ipScore += 10000;
			}
			t = true;
		}

		// A bad test means all ten categories are missed. This and the perfect-test condition can
		// never both hold on one call, so the combined 10000 bonus is paid by whichever of the two
		// comes second.
		if (!bpLogroTestMalo && !arteyliteratura && !geografia && !historia && !tecnologia && !deportes &&
				!musica && !logica && !palabras && !cineytv && !ciencias) {
			logroReciente5 = true;
			bpLogroTestMalo = true;
			ipScore += 2000;
			if (bpLogroTestPerfecto && bpLogroSugerir) {
				ipScore += 10000;
			}
			t = true;
		}

		return t;
	}
}
