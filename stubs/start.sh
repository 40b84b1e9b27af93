#!/usr/bin/env bash
# Starts the backend stand-in on port 8866 (unless it already runs) and then the app against it.
# Extra arguments go to Maven, e.g. -Dmaiwang.steps="click:login" or -Dmaiwang.firstRun=true.
set -eu
cd "$(dirname "$0")/.."
if ! (exec 3<>/dev/tcp/127.0.0.1/8866) 2>/dev/null; then
  mvn -q -B test-compile
  mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
  java -cp "target/test-classes:$(cat target/classpath.txt)" \
    stubserver.MaiWangServer 8866 > target/server.log 2>&1 &
  for i in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/8866) 2>/dev/null && break; sleep 0.2; done
  echo "backend stand-in: http://127.0.0.1:8866 (log: target/server.log)"
fi
mvn -q -B test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false -Dmaiwang.server=http://127.0.0.1:8866 "$@"
