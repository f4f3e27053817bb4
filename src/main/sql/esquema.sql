-- Base de datos en línea del juego: puntuaciones, preguntas sugeridas e informes de error.
CREATE DATABASE IF NOT EXISTS YOUR_DB_NAME CHARACTER SET utf8mb4 COLLATE utf8mb4_unicode_ci;
CREATE USER IF NOT EXISTS 'YOUR_DB_USER'@'%' IDENTIFIED BY 'YOUR_DB_PASSWORD';
GRANT ALL PRIVILEGES ON YOUR_DB_NAME.* TO 'YOUR_DB_USER'@'%';
CREATE USER IF NOT EXISTS 'YOUR_DB_USER'@'localhost' IDENTIFIED BY 'YOUR_DB_PASSWORD';
GRANT ALL PRIVILEGES ON YOUR_DB_NAME.* TO 'YOUR_DB_USER'@'localhost';

USE YOUR_DB_NAME;

CREATE TABLE IF NOT EXISTS Puntuaciones (
	Email VARCHAR(255) NOT NULL PRIMARY KEY,
	Nick VARCHAR(40),
	Puntuacion INT,
	Verificado BOOLEAN,
	Acertadas INT,
	Totales INT,
	PartidasInfinito INT,
	RecordInfinito INT,
	PartidasVersus INT,
	AciertosLogica INT,
	AciertosPalabras INT,
	AciertosCiencias INT,
	AciertosMusica INT,
	AciertosHistoria INT,
	AciertosCineyTV INT,
	AciertosTecnologia INT,
	AciertosDeportes INT,
	AciertosGeografia INT,
	AciertosArteyLiteratura INT,
	LogroConsecutivasLogica INT,
	LogroConsecutivasPalabras INT,
	LogroConsecutivasCiencias INT,
	LogroConsecutivasMusica INT,
	LogroConsecutivasHistoria INT,
	LogroConsecutivasCineyTV INT,
	LogroConsecutivasTecnologia INT,
	LogroConsecutivasDeportes INT,
	LogroConsecutivasGeografia INT,
	LogroConsecutivasArteyLiteratura INT,
	LogroPartidas INT,
	LogroPreguntas INT,
	LogroPartidaPerfecta INT,
	LogroPartidaPatetica INT,
	LogroSugerida INT,
	TiempoTotal INT,
	Fecha INT
) CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS Sugeridas (
	Pregunta VARCHAR(255),
	Respuesta1 VARCHAR(40),
	Respuesta2 VARCHAR(40),
	Respuesta3 VARCHAR(40),
	Respuesta4 VARCHAR(40),
	Correcta INT,
	Categoria INT
) CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS ErroresPreguntas (
	Incidencia TEXT
) CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS ErroresApp (
	Incidencia TEXT
) CHARACTER SET utf8mb4;
