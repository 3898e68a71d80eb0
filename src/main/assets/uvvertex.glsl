attribute vec3 a_position;
attribute vec3 a_normal;
uniform mat4 u_projViewTrans;
uniform mat4 u_worldTrans;
uniform mat3 u_normalMatrix;
uniform vec4 u_cameraPosition;
varying vec3 v_normal;
varying float v_fog;

void main() {
	vec4 pos = u_worldTrans * vec4(a_position, 1.0);
	v_normal = normalize(u_normalMatrix * a_normal);
	// w holds 1.1881 / far^2, so the fog is full at about the far plane.
	vec3 flen = u_cameraPosition.xyz - pos.xyz;
	v_fog = min(dot(flen, flen) * u_cameraPosition.w, 1.0);
	gl_Position = u_projViewTrans * pos;
}
