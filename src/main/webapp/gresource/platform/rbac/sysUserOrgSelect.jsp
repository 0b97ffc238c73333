<%@ include file="/gresource/platform/common/head.jsp" %>
<select id="dem" onchange="load()"><c:forEach items="${demList}" var="d"><option value="${d.demId}">${d.demName}</option></c:forEach></select>
<table id="l"></table><button onclick="ok()">确定</button>
<script>
var has={<c:forEach items="${orgList}" var="o">'${o.orgId}':['${o.isPrimary}','${o.isCharge}'],</c:forEach>};
function i(t,n,o,c){return '<input type="'+t+'" name="'+n+'" value="'+o.orgId+'" title="'+o.orgName+'"'+(c?' checked':'')+'>'}
function load(){fetch('../sysOrg/getOrgTreeData?demId='+dem.value).then(function(r){return r.json()}).then(function(d){var h='<tr><th>组织</th><th>主组织</th><th>负责人</th></tr>';
d.forEach(function(o){var x=has[o.orgId]||[];if(o.orgSupId!=0)h+='<tr><td>'+i('checkbox','o',o,x.length)+o.orgName+'</td><td>'+i('radio','p',o,x[0]==1)+'</td><td>'+i('checkbox','c',o,x[1]==1)+'</td></tr>'});l.innerHTML=h})}
function v(n){return [].slice.call(document.querySelectorAll('input[name='+n+']:checked'))}
function ok(){var f=opener.document.forms.f,o=v('o');f.userorgjson.value=JSON.stringify(o.map(function(e){return {orgId:e.value}}));
f.orgIdPrimary.value=v('p').map(function(e){return e.value});f.chargeOrgId.value=v('c').map(function(e){return e.value});
opener.document.getElementById('orgs').textContent=o.map(function(e){return e.title});close()}
load();
</script>
</body></html>
