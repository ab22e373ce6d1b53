/** The server replacement that tests and the start command run on this machine. */
package com.cf.stubserver;
