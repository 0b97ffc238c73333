<%@ include file="/gresource/platform/common/head.jsp" %>
<div id="l"></div><button onclick="ok()">确定</button>
<script>
var has=[<c:forEach items="${userRoleList}" var="r">'${r.roleId}',</c:forEach>];
fetch('../sysRole/getTreeData').then(function(r){return r.json()}).then(function(d){d.forEach(function(r){l.innerHTML+='<label><input type="checkbox" value="'+r.roleId+'" title="'+r.roleName+'"'+(has.indexOf(''+r.roleId)<0?'':' checked')+'>'+r.roleName+'</label><br>'})});
function ok(){var c=[].slice.call(document.querySelectorAll('#l input:checked'));
opener.document.forms.f.userrolejson.value=JSON.stringify(c.map(function(i){return {roleId:i.value}}));
opener.document.getElementById('roles').textContent=c.map(function(i){return i.title});close()}
</script>
</body></html>
