#ifdef GL_ES
precision mediump float;
#endif
uniform float test;
uniform vec4 colorr;

void main() {
	gl_FragColor = vec4(colorr.rgb * test, colorr.a);
}
