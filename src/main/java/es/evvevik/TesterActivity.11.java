package es.evvevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.apache.http.util.EncodingUtils;

public class TesterActivity extends Activity {
    
    //Variables para aplicación
    private boolean enPuntuaciones = false;
    private boolean enRecoleccionDatos = false;
    private boolean enExplicacion = false;
    private TextView porcentajeLogica, estadisticas, enviar, reiniciarEstadisticas;
    private EditText sugerirPregunta, sugerirRespuesta1;
    private ImageView volver, next;
    private TextView puntuacion;
    private String spNick,spEmailVerificado,spEmailNoVerificado;
    private int ipScore, ipVecesJugadoInfinito, ipRecordInfinito, ipVecesJugadoVersus;
    private int puntuacionSuperior, aciertosSuperior, totalesSuperior;
    private String nickSuperior;
    private int aciertosLogicaSuperior,aciertosPalabrasSuperior,aciertosCienciasSuperior,aciertosMusicaSuperior, aciertosHistoriaSuperior, aciertosCineytvSuperior, aciertosTecnologiaSuperior, aciertosDeportesSuperior, aciertosGeografiaSuperior, aciertosArteyliteraturaSuperior;
    private int logroConsecutivasLogicaSuperior, logroConsecutivasPalabrasSuperior, logroConsecutivasCienciasSuperior, logroConsecutivasMusicaSuperior, logroConsecutivasHistoriaSuperior, logroConsecutivasCineytvSuperior, logroConsecutivasTecnologiaSuperior, logroConsecutivasDeportesSuperior, logroConsecutivasGeografiaSuperior, logroConsecutivasArteyliteraturaSuperior, logroTestsSuperior, logroPreguntasSuperior, logroSugerirSuperior, logroTestPerfectoSuperior, logroTestMaloSuperior;
    
    private int tiempoTotalSuperior;
    private boolean hayPuntuacionSuperior = false;
    private AlertDialog cargando;

    private WebView webview;
	
    public void revisarDatos() {
		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
		builder2.setMessage("Se conectará con el servidor para buscar una puntuación almacenada, este proceso puede tardar un poco, ¿desea continuar?")
    	     .setCancelable(false)
    	     .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
    	         public void onClick(DialogInterface dialog, int id) {
    	        	 guardarTodo();
    	        	 if (!spEmailVerificado.equals("")){
    	 		        hayPuntuacionSuperior = false;
    	 		        	 try {
    	 		     			Class.forName("com.mysql.jdbc.Driver");
    	 		     			// Establish the connection.
    	 		     			
    	 		     			Connection con = DriverManager.getConnection("jdbc:mysql://db4free.net/quizdb01",
    	 		     					"quizdb01", "YOUR_DB_PASSWORD");
    	 		     			String select = "SELECT Puntuacion, Acertadas, Totales, Nick, LogroPartidas, LogroPreguntas, LogroPartidaPerfecta, LogroPartidaPatetica, LogroSugerida, PartidasInfinito, RecordInfinito, PartidasVersus, LogroConsecutivasLogica, LogroConsecutivasPalabras, LogroConsecutivasCiencias, LogroConsecutivasMusica, LogroConsecutivasHistoria, LogroConsecutivasCineyTV, LogroConsecutivasTecnologia, LogroConsecutivasDeportes, LogroConsecutivasGeografia, LogroConsecutivasArteyLiteratura, AciertosLogica, AciertosPalabras, AciertosCiencias, AciertosMusica, AciertosHistoria, AciertosCineyTV, AciertosTecnologia, AciertosDeportes, AciertosGeografia, AciertosArteyLiteratura, TiempoTotal, Totales FROM Puntuaciones WHERE Email = ? " +
    	 		     					"AND (AciertosLogica != 0 OR AciertosPalabras != 0 OR AciertosCiencias != 0 OR AciertosMusica != 0 OR AciertosHistoria != 0 OR AciertosCineyTV != 0 OR AciertosTecnologia !=" +
    	 		     					" 0 OR AciertosDeportes != 0 OR AciertosGeografia != 0 OR AciertosArteyLiteratura != 0);";
    	 		     			PreparedStatement st = con.prepareStatement(select);
    	 		     			st.setString(1, spEmailVerificado);
    	 		     			ResultSet rs = st.executeQuery();
    	 		     			// se lee el resultado y se guardan los datos si la puntuación es mayor
    	 		     			if (rs.next()){ 		
    	 		     			   if (rs.getInt("Puntuacion") > ipScore){
    	 		     				  hayPuntuacionSuperior = true;
    	 		     				  puntuacionSuperior = rs.getInt("Puntuacion");
    	 		     				  aciertosSuperior = rs.getInt("Acertadas");
    	 		     				  totalesSuperior = rs.getInt("Totales");
    	 		     				  nickSuperior = rs.getString("Nick");	
    	 		     				  ipVecesJugadoInfinito  = rs.getInt("PartidasInfinito");
    	 		    		          ipRecordInfinito = rs.getInt("RecordInfinito");
    	 		    		          ipVecesJugadoVersus = rs.getInt("PartidasVersus");  
    	 		    		          aciertosLogicaSuperior = rs.getInt("AciertosLogica");
    	 		    		          aciertosPalabrasSuperior = rs.getInt("AciertosPalabras");
    	 		    		          aciertosCienciasSuperior = rs.getInt("AciertosCiencias");
    	 		    		          aciertosMusicaSuperior = rs.getInt("AciertosMusica");
    	 		    		          aciertosHistoriaSuperior = rs.getInt("AciertosHistoria");
    	 		    		          aciertosCineytvSuperior = rs.getInt("AciertosCineyTV");
    	 		    		          aciertosTecnologiaSuperior = rs.getInt("AciertosTecnologia");
    	 		    		          aciertosDeportesSuperior = rs.getInt("AciertosDeportes");
    	 		    		          aciertosGeografiaSuperior = rs.getInt("AciertosGeografia");
    	 		    		          aciertosArteyliteraturaSuperior = rs.getInt("AciertosArteyLiteratura");
    	 		    		          logroConsecutivasLogicaSuperior = rs.getInt("LogroConsecutivasLogica");
    	 		    		          logroConsecutivasPalabrasSuperior = rs.getInt("LogroConsecutivasPalabras");
    	 		    		          logroConsecutivasCienciasSuperior = rs.getInt("LogroConsecutivasCiencias");
    	 		    		          logroConsecutivasMusicaSuperior = rs.getInt("LogroConsecutivasMusica");
    	 		    		          logroConsecutivasHistoriaSuperior = rs.getInt("LogroConsecutivasHistoria");
    	 		    		          logroConsecutivasCineytvSuperior = rs.getInt("LogroConsecutivasCineyTV");
    	 		    		          logroConsecutivasTecnologiaSuperior = rs.getInt("LogroConsecutivasTecnologia");
    	 		    		          logroConsecutivasDeportesSuperior = rs.getInt("LogroConsecutivasDeportes");
    	 		    		          logroConsecutivasGeografiaSuperior = rs.getInt("LogroConsecutivasGeografia");
    	 		    		          logroConsecutivasArteyliteraturaSuperior = rs.getInt("LogroConsecutivasArteyLiteratura");
    	 		    		          logroPreguntasSuperior =rs.getInt("LogroPreguntas"); 
    	 		    		          logroTestsSuperior = rs.getInt("LogroPartidas");
    	 		    		          logroSugerirSuperior = rs.getInt("LogroSugerida");  
    	 		    		          logroTestPerfectoSuperior = rs.getInt("LogroPartidaPerfecta");
    	 		    		          logroTestMaloSuperior = rs.getInt("LogroPartidaPatetica");
    	 		    		          tiempoTotalSuperior = rs.getInt("TiempoTotal");
    	 		     				  importarPuntuacion();
    	 		     			   }
    	 		     			   else{
    	 		     				 hayPuntuacionSuperior = false;
    	 		     				noImportarPuntuacion();
   	 		     				   
    	 		     			   }
    	 		     			}
    	 		     			
    	 		     		} catch (Exception e) {
    	 		     			hayPuntuacionSuperior = false;
    	 		     			noImportarPuntuacion();
   	 		     				   
    	 		     		}
    	        	 }
    	        	 guardarTodo();
    	        	 dialog.cancel();
    	         }
    	     })
    	     .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
    	          public void onClick(DialogInterface dialog, int id) {
    	        	guardarTodo();
    	        	dialog.cancel();
    	           }
    	     });
    	AlertDialog alert = builder2.create();
    	alert.show();
    	reiniciarEstadisticas.setTextColor(Color.rgb(209, 182, 0));
		reiniciarEstadisticas.setBackgroundResource(R.drawable.botonmenuoff);
	}//cierre de revisarDatos
    
    public void importarPuntuacion(){
    	if (hayPuntuacionSuperior){
    		hayPuntuacionSuperior = false;
    		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
    		builder2.setMessage("Se ha encontrado una puntuación online mayor a la almacenada en el dispositivo. ¿Deseas importarla? (Se sustituirán los logros y las estadísticas)")
        	     .setCancelable(false)
        	     .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
        	         public void onClick(DialogInterface dialog, int id) {                 
        	        	
        	        	 reemplazarPuntuacion();
        	        	 
        	        	 NumberFormat nf = new DecimalFormat("###,###,###,###,###");
        				 String str = nf.format(ipScore).replace(",", ".");
        				 puntuacion.setText(str);
        	        	 dialog.cancel();
        	       
        	         }
        	     })
        	     .setNegativeButton("No", new DialogInterface.OnClickListener() {
        	         public void onClick(DialogInterface dialog, int id) {
        	        	 mostrarMas();
        	        	 dialog.cancel();
        	        	 hayPuntuacionSuperior = false;
        	           }
        	     });
        	AlertDialog alert2 = builder2.create();
        	alert2.show();
    	}
    }
    
    public void noImportarPuntuacion(){
    	AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
		builder2.setMessage("No se ha encontrado una puntuación o no es mayor a la que posees en el dispositivo")
    	     .setCancelable(false)
    	     .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
    	         public void onClick(DialogInterface dialog, int id) {
    	        	 dialog.cancel();
    	         }
    	     });
    	AlertDialog alert3 = builder2.create();
    	alert3.show(); 
    }
    public void puntuaciones() {
        // Set the Activity's content view to the puntuacion.xml layout file

        	setContentView(R.layout.puntuacion);
        	
    		puntuacion = (TextView) findViewById (R.id.puntuacion);
    		NumberFormat nf = new DecimalFormat("###,###,###,###,###");
    		String str = nf.format(ipScore).replace(",", ".");
    		puntuacion.setText(str);
    		
    		estadisticas = (TextView) findViewById (R.id.verhighscores);
            estadisticas.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				Handler handler = new Handler();
    				Runnable rBoton = new Runnable() {
    					public void run() {
    						setContentView(webview);
    						byte[] post = EncodingUtils.getBytes("postvariable=value&nextvar=value2", "BASE64");
    				        webview.postUrl("http://www.quizgame.example/files/x45fan23j/64h22g4Kj.php", post);
    					}
    				};
    				estadisticas.setTextColor(Color.GREEN);
    				estadisticas.setBackgroundResource(R.drawable.botonmenuon);
    				handler.postDelayed(rBoton, 0);
    			}
    		});
            // revisar datos
            
            reiniciarEstadisticas = (TextView) findViewById (R.id.revisarDatos);
            reiniciarEstadisticas.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				Handler handler = new Handler();
    				Runnable rBoton = new Runnable() {
    					public void run() {
    			
    						revisarDatos();
    					}
    				};
    				reiniciarEstadisticas.setTextColor(Color.GREEN);
    				reiniciarEstadisticas.setBackgroundResource(R.drawable.botonmenuon);
    				handler.postDelayed(rBoton, 0);
    			}
    		});
            
            if (!spNick.equals("")){
            	porcentajeLogica = (TextView) findViewById (R.id.cambiarnick);
            	porcentajeLogica.setVisibility(View.VISIBLE);
            	porcentajeLogica.setEnabled(true);
            	
            	porcentajeLogica.setOnClickListener(new View.OnClickListener() {
            		
        			public void onClick(View v) {
        				Handler handler = new Handler();
        				Runnable rBoton = new Runnable() {
        					public void run() {
        						
        						cambiarNick();
        						
        					}
        				};
        				porcentajeLogica.setTextColor(Color.GREEN);
        				porcentajeLogica.setBackgroundResource(R.drawable.botonmenuon);
        				handler.postDelayed(rBoton, 0);
        			}
        		});
            	
            }

    		enviar = (TextView) findViewById (R.id.enviarhighscores);
    		enviar.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				Handler handler = new Handler();
    				Runnable rBoton = new Runnable() {
    					public void run() {
    						

    						prepararCarga();
    						
    						if (spNick.equals("")){
    							enRecoleccionDatos =true;
    							
        						if (spEmailVerificado.equals("") && spEmailNoVerificado.equals(""))
        							recolectarDatosEmail();
        						else 
        							recolectarDatos();
    						}
    						else{
    							cargando.show();
    							Handler handler = new Handler();
    		    				Runnable rBoton = new Runnable() {
    		    					public void run() {
    	    							        		        	
    		    						comprobarEnvio();
    		                        	enviar.setTextColor(Color.rgb(209, 182, 0));
    		                        	enviar.setBackgroundResource(R.drawable.botonmenuoff);  
    		                        	cargando.cancel();
    		    					}
    		    				};
    		    				handler.postDelayed(rBoton, 500);
    			        	return;	
    						}
    						

    					}
    				};
    				enviar.setTextColor(Color.GREEN);
    				enviar.setBackgroundResource(R.drawable.botonmenuon);
    				handler.postDelayed(rBoton, 0);
    			}
    		});
    		
    		volver = (ImageView) findViewById(R.id.volver);
    		volver.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				Handler handler = new Handler();
    				Runnable rBoton = new Runnable() {
    					public void run() {
    						
    						enPuntuaciones = false;
    						menu();  	        		                   	
    					}
    				};
    				volver.setImageResource(R.drawable.volveron);
    				handler.postDelayed(rBoton, 0);
    			}
    		});
    	
        
    }//cierre de puntuaciones
    public void cambiarNick() {
        // Set the Activity's content view to the cambiarnick.xml layout file

    	setContentView(R.layout.cambiarnick);
    	sugerirPregunta = (EditText) findViewById(R.id.campoDeNick);   
    	porcentajeLogica = (TextView) findViewById(R.id.mensajeError);   
    	enviar = (TextView) findViewById(R.id.aceptar);
    	enviar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						
						if (sugerirPregunta.getText().length() > 19){
							porcentajeLogica.setText("Nick demasiado largo.");
							porcentajeLogica.setVisibility(View.VISIBLE);
						}
						else if (sugerirPregunta.getText().length() < 3){
							porcentajeLogica.setText("Nick demasiado corto.");
							porcentajeLogica.setVisibility(View.VISIBLE);
						}
						else{	
						spNick = sugerirPregunta.getText().toString(); 							
	        	
	        			
	        			puntuaciones();}
					}
				};
				enviar.setTextColor(Color.GREEN);
				enviar.setBackgroundResource(R.drawable.botonmenuon);
				handler.postDelayed(rBoton, 0);
			}
		});
    	
        
    	volver = (ImageView) findViewById(R.id.volver);
        volver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						
						   enRecoleccionDatos = false;
						   enPuntuaciones = true;
						   puntuaciones();   	                   	
					}
				};
				volver.setImageResource(R.drawable.volveron);
				handler.postDelayed(rBoton, 0);
			}
		});
    }
    public void recolectarDatos() {
        // Set the Activity's content view to the recolectardatos.xml layout file

    	setContentView(R.layout.recolectardatos);
    	sugerirPregunta = (EditText) findViewById(R.id.campoNick);   
    	enviar = (TextView) findViewById(R.id.enviar);
    	enviar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						cargando.show();
						Handler handler = new Handler();
	    				Runnable rBoton = new Runnable() {
	    					public void run() {
	    								        		        	
	    						comprobarEnvio();
	                        	enviar.setTextColor(Color.rgb(209, 182, 0));
	                        	enviar.setBackgroundResource(R.drawable.botonmenuoff); 
	    					}
	    				};
	    				handler.postDelayed(rBoton, 500);
					}
				};
				enviar.setTextColor(Color.GREEN);
				enviar.setBackgroundResource(R.drawable.botonmenuon);
				handler.postDelayed(rBoton, 0);
			}
		});
    	
        
    	volver = (ImageView) findViewById(R.id.volver);
        volver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						
						   enRecoleccionDatos = false;
						   enPuntuaciones = true;
						   puntuaciones();   	                   	
					}
				};
				volver.setImageResource(R.drawable.volveron);
				handler.postDelayed(rBoton, 0);
			}
		});
    }
    public void recolectarDatosEmail() {    	
    	prepararCarga();
    	
        // Set the Activity's content view to the recolectardatosemail.xml layout file

    	setContentView(R.layout.recolectardatosemail);
    	sugerirPregunta = (EditText) findViewById(R.id.campoNick);   
    	sugerirRespuesta1 = (EditText) findViewById(R.id.campoEmail);
    	
    	next = (ImageView) findViewById(R.id.interrogacion);
        next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						
						enExplicacion = true;
						enRecoleccionDatos = false;
						explicacion();   	                   	
					}
				};
				next.setImageResource(R.drawable.interrogacionon);
				handler.postDelayed(rBoton, 0);
			}
		});

    	enviar = (TextView) findViewById(R.id.enviar);
    	enviar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						cargando.show();
						Handler handler = new Handler();
	    				Runnable rBoton = new Runnable() {
	    					public void run() {
	    								        		        	
	    						comprobarEnvio();
	                        	enviar.setTextColor(Color.rgb(209, 182, 0));
	                        	enviar.setBackgroundResource(R.drawable.botonmenuoff); 
	    					}
	    				};
	    				handler.postDelayed(rBoton, 500);
					}
				};
				enviar.setTextColor(Color.GREEN);
				enviar.setBackgroundResource(R.drawable.botonmenuon);
				handler.postDelayed(rBoton, 0);
			}
		});
    	
        
    	volver = (ImageView) findViewById(R.id.volver);
        volver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Handler handler = new Handler();
				Runnable rBoton = new Runnable() {
					public void run() {
						
						   enRecoleccionDatos = false;
						   enPuntuaciones = true;
						   puntuaciones();   	                   	
					}
				};
				volver.setImageResource(R.drawable.volveron);
				handler.postDelayed(rBoton, 0);
			}
		});
    }
}//cierre de TesterActivity
