#!/usr/bin/env bash
# Starts the app in Robolectric as a device would (see README "Start"): builds it, starts the
# stub server, points the app at it, and prints and saves (target/screens) every screen it reaches.
# Usage: tools/start.sh [--device LAT,LNG[,ADDRESS]] [--saved LAT,LNG,NAME] [--link URI] [--offline CHANNEL_IDS]
#                       [--clock HH:mm] [--server-off] [--no-compass]
#                       [--steps "STEP; STEP; ..."]
set -euo pipefail
cd "$(dirname "$0")/.."
props=()
while [ $# -gt 0 ]; do
  case "$1" in
    --device) props+=("-Dstart.device=$2"); shift 2 ;;
    --saved) props+=("-Dstart.saved=$2"); shift 2 ;;
    --link) props+=("-Dstart.link=$2"); shift 2 ;;
    --steps) props+=("-Dstart.steps=$2"); shift 2 ;;
    --offline) props+=("-Dstub.offline=$2"); shift 2 ;;
    --clock) props+=("-Dstart.clock=$2"); shift 2 ;;
    --server-off) props+=("-Dstart.server=off"); shift ;;
    --no-compass) props+=("-Dstart.compass=off"); shift ;;
    *) echo "unknown option: $1" >&2; exit 2 ;;
  esac
done
rm -rf target/screens
exec mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "${props[@]}"
