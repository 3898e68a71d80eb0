#ifdef GL_ES
precision mediump float;
#endif
uniform vec4 u_diffuseColor;
uniform vec4 u_fogColor;
varying vec3 v_normal;
varying float v_fog;

void main() {
	float light = 0.4 + 0.6 * max(dot(normalize(v_normal), normalize(vec3(0.3, 1.0, -1.0))), 0.0);
	gl_FragColor = vec4(mix(u_diffuseColor.rgb * light, u_fogColor.rgb, v_fog), 1.0);
}
