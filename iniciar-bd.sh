#!/bin/bash
# Arranca la MariaDB local que hace de base de datos en línea y carga el esquema.
set -e
cd "$(dirname "$0")"
service mariadb start
for i in $(seq 1 30); do
	mysqladmin -uroot status >/dev/null 2>&1 && break
	sleep 1
done
mysql -uroot < src/main/sql/esquema.sql
