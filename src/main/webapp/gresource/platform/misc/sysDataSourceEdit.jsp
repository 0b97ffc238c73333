<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="save"><input type="hidden" name="id" value="${sysDataSource.id}">
<g:formItem labelName="别名"><input name="alias" value="${fn:escapeXml(sysDataSource.alias)}" required onchange="chk(this)"> <span id="tip"></span></g:formItem>
<c:forEach items="name:名称,driverName:驱动,url:URL,userName:用户名,password:密码" var="f"><c:set var="k" value="${fn:substringBefore(f,':')}"/>
<g:formItem labelName="${fn:substringAfter(f,':')}"><input name="${k}" value="${fn:escapeXml(sysDataSource[k])}"></g:formItem></c:forEach>
<g:formItem><button id="sv">保存</button> <button type="button" onclick="test()">测试连接</button> <a href="list">返回</a></g:formItem></form>
<script>
var f=document.forms[0];
function chk(i){fetch('yzAlias?alias='+encodeURIComponent(i.value)).then(function(r){return r.json()}).then(function(j){tip.innerHTML=j.valid?'':'别名已存在'})}
function test(){fetch('testConnectByForm',{method:'POST',body:new URLSearchParams(new FormData(f))}).then(function(r){return r.json()}).then(function(l){alert(l[0].success?'连接成功':'连接失败：'+l[0].msg)})}
</script>
</body></html>
