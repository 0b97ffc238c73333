# Stand-in for MongoDB (GridFS of /upload/upload): the served package de.bwaldvogel:mongo-java-server 1.41.0, in memory, on 127.0.0.1:27017.
cd "$(dirname "$0")/.." && mkdir -p target
[ -s target/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt
exec java -cp "$(cat target/cp.txt)" de.bwaldvogel.mongo.InMemoryMongoServer
