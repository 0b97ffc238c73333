#!/bin/bash
# Starts what gplat needs: MariaDB (database gplat, schema and seed loaded once; RESET=1 reloads) and the Mongo stand-in.
cd "$(dirname "$0")/.."
DATADIR=${DATADIR:-/var/lib/mysql}
SOCK=/run/mysqld/mysqld.sock
command -v mariadbd >/dev/null || { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null; }
if ! mariadb-admin --socket=$SOCK ping >/dev/null 2>&1; then
	mkdir -p /run/mysqld $DATADIR; chown mysql:mysql /run/mysqld $DATADIR
	[ -d $DATADIR/mysql ] || mariadb-install-db --user=mysql --datadir=$DATADIR --auth-root-authentication-method=socket >/dev/null
	mariadbd --user=mysql --datadir=$DATADIR --socket=$SOCK --port=3306 --bind-address=127.0.0.1 \
		--pid-file=/run/mysqld/mysqld.pid --log-error=$DATADIR/mariadb.err &
	until mariadb-admin --socket=$SOCK ping >/dev/null 2>&1; do sleep 0.5; done
fi
SQL="mariadb --socket=$SOCK"
if [ -n "$RESET" ] || ! $SQL -e 'use gplat' 2>/dev/null; then
	$SQL -e "drop database if exists gplat; create database gplat default character set utf8;
		create user if not exists 'gplat'@'127.0.0.1' identified by 'gplat'; grant all on gplat.* to 'gplat'@'127.0.0.1';
		create user if not exists 'gplat'@'localhost' identified by 'gplat'; grant all on gplat.* to 'gplat'@'localhost';"
	$SQL gplat < src/main/sql/schema.sql && $SQL gplat < src/main/sql/seed.sql || exit 1
fi
mkdir -p target
if ! (exec 3<>/dev/tcp/127.0.0.1/27017) 2>/dev/null; then
	nohup bash stubs/mongo-standin.sh > target/mongo.log 2>&1 &
	until (exec 3<>/dev/tcp/127.0.0.1/27017) 2>/dev/null; do sleep 0.5; done
fi
