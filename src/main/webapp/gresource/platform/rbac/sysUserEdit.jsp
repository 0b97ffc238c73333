<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="save" id="f" onsubmit="return !am.innerHTML"><input type="hidden" name="userId" value="${empty sysUser.userId?0:sysUser.userId}">
<g:formItem labelName="账号"><input name="account" value="${fn:escapeXml(sysUser.account)}" onchange="chk(this.value)"> <span id="am"></span></g:formItem>
<g:formItem labelName="姓名"><input name="fullname" value="${fn:escapeXml(sysUser.fullname)}"></g:formItem>
<c:if test="${empty sysUser.userId}"><g:formItem labelName="密码"><input type="password" name="password"></g:formItem></c:if>
<g:formItem labelName="角色"><span id="roles"></span> <a href="javascript:pick('roleselect')">选择</a></g:formItem>
<g:formItem labelName="组织"><span id="orgs"></span> <a href="javascript:pick('orgselect')">选择</a></g:formItem>
<input type="hidden" name="userrolejson"><input type="hidden" name="userorgjson"><input type="hidden" name="orgIdPrimary"><input type="hidden" name="chargeOrgId">
<g:formItem><button>保存</button> <a href="list">返回</a></g:formItem></form>
<script>
var u='${sysUser.userId}';
function pick(p){open(p+'?userId='+u,'pick','width=600,height=400')}
function chk(a){fetch('isaccountcopy?account='+encodeURIComponent(a)+(u?'&userId='+u:'')).then(function(r){return r.json()}).then(function(d){am.innerHTML=d.valid?'':'账号已存在'})}
</script>
</body></html>
