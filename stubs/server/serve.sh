#!/usr/bin/env bash
# Stand-in for the app's server: serves www/ (config.json, audio/, images/) on 127.0.0.1:8765.
# bash stubs/server/serve.sh CMD ARGS...  serves while CMD runs, then exits with CMD's status.
# bash stubs/server/serve.sh              serves in the foreground.
www="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)/www"
serve=(python3 -m http.server 8765 --bind 127.0.0.1 --directory "$www")
if [ $# -eq 0 ]; then
    exec "${serve[@]}"
fi
"${serve[@]}" >/dev/null 2>&1 &
server=$!
for _ in $(seq 50); do
    (exec 3<>/dev/tcp/127.0.0.1/8765) 2>/dev/null && break
    sleep 0.2
done
"$@"
status=$?
kill "$server"
wait "$server" 2>/dev/null
exit $status
