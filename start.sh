#!/bin/sh
# The start: builds the game, then runs GameActivity in Robolectric (the Android host), reading
# commands on standard input (see README.md). The app's data is kept in run-data/ beside this
# script between runs, or in the folder that RTK21_DATA names; removing it starts clean.
set -e
ROOT=$(cd "$(dirname "$0")" && pwd)
mvn -q -B -f "$ROOT/pom.xml" test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$ROOT/target/classpath.txt" >&2
T="$ROOT/target"
exec java -Drobolectric.usePreinstrumentedJars=false -Drtk21.data="${RTK21_DATA:-$ROOT/run-data}" \
	-cp "$T/test-classes:$T/classes:$T/monitor/classes.jar:$(cat "$T/classpath.txt")" \
	com.lantarix.kimjoonyoung.rtk21.host.GameHost
